/*
 * Non-cancelable dialog fragment with two buttons: one reports to an ActionListener and the other
 * just dismisses. onCreateView inflates a layout on a transparent window, binds the click handlers
 * through ButterKnife, then locks the dialog against outside taps and the back key.
 */
package com.obvavel.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvavel.R;

public class CancelReturnDialog extends DialogFragment {




    private void setupDialogBehavior() {
        setCancelable(false);



        // Returning true for the back key consumes it, so back does nothing while the dialog is
        // shown.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }



    private CancelReturnDialog.ActionListener actionListener;

    /**
     * With no listener set, a tap on the cancel button does nothing.
     */
    public void setActionListener(CancelReturnDialog.ActionListener listener) {
        this.actionListener = listener;
    }


    public interface ActionListener {
        void onCancelClick();
    }

    @OnClick({R.id.notification_permission_dialog_cancel, R.id.notification_permission_dialog_open_setting})
    void onClickView(View v) {
        switch (v.getId()) {
            // The cancel button does not dismiss the dialog here; it only notifies the listener.
            case R.id.notification_permission_dialog_cancel:
                if (actionListener != null) {
                    actionListener.onCancelClick();
                }
                break;
            case R.id.notification_permission_dialog_open_setting:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature and transparent background are set on the dialog before its content
        // view is inflated and returned.
        getDialog().requestWindowFeature(1);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View inflaterView = inflater.inflate(R.layout.cancel_return_dialog, null);
        ButterKnife.bind(this, inflaterView);
        // Runs here because getDialog() is already available in onCreateView, and the key listener
        // attaches to that dialog.
        setupDialogBehavior();
        return inflaterView;
    }


}
