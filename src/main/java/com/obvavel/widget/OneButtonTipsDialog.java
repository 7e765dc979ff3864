/*
 * The setters store the message, the listener and the two cancel flags, and onCreateView applies
 * them when the view is built. For that reason they must be called before showDialog. showDialog
 * adds the fragment without a container, so DialogFragment shows it as a dialog. The confirm
 * button closes the dialog and then calls the listener.
 */
package com.obvavel.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obvavel.R;

/**
 * Tip dialog with a message and a single confirm button. Confirm closes it and tells the listener
 * the id of the tapped view.
 */
public class OneButtonTipsDialog extends DialogFragment {

    public interface OnTipsConfirmListener {
        void onConfirm(int viewId);
    }

    /**
     * A null message leaves the message text empty.
     */
    private String message;
    private OnTipsConfirmListener listener;
    /**
     * Both flags default to true, so back and an outside tap close the dialog unless they are
     * turned off.
     */
    private boolean keyBackCancelable = true;
    private boolean outsideCancelable = true;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setListener(OnTipsConfirmListener listener) {
        this.listener = listener;
    }

    public void setKeyBackCancelable(boolean keyBackCancelable) {
        this.keyBackCancelable = keyBackCancelable;
    }

    public void setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
    }

    public void showDialog(FragmentManager manager, String tag) {
        // commitAllowingStateLoss does not throw after the activity has saved its state, but the
        // added fragment may then not be restored.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before DialogFragment sets this view as the dialog's
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(outsideCancelable);
        // Back is swallowed while the dialog is not back-cancelable.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the key, for both its down and up events, so the dialog
                // stays open.
                return !keyBackCancelable && keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        View view = inflater.inflate(R.layout.dialog_one_button_tips, container, false);
        ((TextView) view.findViewById(R.id.tips_dialog_message)).setText(message);
        view.findViewById(R.id.tips_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss closes the dialog without throwing after state is
                // saved; the listener runs after the dismissal has been requested.
                dismissAllowingStateLoss();
                if (listener != null) {
                    // Only the confirm view has this listener, so the id passed is always
                    // R.id.tips_dialog_confirm.
                    listener.onConfirm(v.getId());
                }
            }
        });
        return view;
    }
}
