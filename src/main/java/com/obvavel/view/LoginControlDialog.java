/*
 * A dialog fragment that shows a message with two buttons, laid out according to a Mode.
 * newInstance stores the mode, message and listeners directly in fields. onCreateView binds the
 * views through ButterKnife and then calls setupButtons, which restyles the buttons and wires
 * their clicks to listeners by position. onStart sizes the window to 300dp wide.
 */
package com.obvavel.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.util.DensityUtils;

public class LoginControlDialog extends DialogFragment {

    TextView title, content;
    Button leftBtn, rightBtn;

    private Mode mode;
    /**
     * Listener 0 serves the left button, and also the right button in TIP mode. Listener 1 serves
     * the right button in the other modes. Missing entries are skipped.
     */
    private ActionListener[] listeners;
    private String message;

    public static LoginControlDialog newInstance(Mode mode, String message, ActionListener... listeners) {
        LoginControlDialog dialog = new LoginControlDialog();
        dialog.mode = mode;
        dialog.listeners = listeners;
        dialog.message = message;

        return dialog;
    }

    private void setupButtons() {
        // CHECK makes the title visible, FORBID relabels the left button, and TIP hides the left
        // button and relabels the right one as a close button.
        switch (mode) {
            case CHECK:
                title.setVisibility(View.VISIBLE);
                break;
            case FORBID:
                leftBtn.setText("申请解绑");
                break;
            case TIP:
                leftBtn.setVisibility(View.GONE);
                rightBtn.setText("关闭");
                break;
            default:
                break;
        }

        content.setText(message);

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so a callback that opens
                // another dialog does not stack it on this one.
                dismiss();

                if (listeners != null && listeners.length > 0) {
                    listeners[0].onAction();
                }
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // In TIP the left button is gone, so newInstance(TIP, msg, l) with one listener
                // calls l from the close button.
                if (mode == Mode.TIP) {
                    if (listeners != null && listeners.length > 0) {
                        listeners[0].onAction();
                    }
                } else {
                    if (listeners != null && listeners.length > 1) {
                        listeners[1].onAction();
                    }
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is set, which is why this is done here
        // rather than in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login_control, container, false);
        ButterKnife.bind(this, view);

        // Runs after bind because setupButtons uses the bound views.
        setupButtons();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Done in onStart because the dialog window exists by then. The width is 300dp converted
        // to pixels and the height wraps the content.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils.dp2px(getActivity(), 300);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public static enum Mode {
        CHECK, FORBID, TIP
    }

    public static interface ActionListener {
        void onAction();
    }
}
