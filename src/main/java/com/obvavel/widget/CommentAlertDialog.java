package com.obvavel.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class CommentAlertDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        String title = getArguments().getString("title", "");
        String msg = getArguments().getString("message", "");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        // The button has no listener and only closes the dialog. With cancel disabled, it is the
        // only way out.
        builder.setPositiveButton("好", null);
        builder.setCancelable(false);

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
