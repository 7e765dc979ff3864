/*
 * Dialog with the ShowDialog style whose content is the dialog_message_loading layout, set in the
 * constructor.
 */
package com.obvavel.widget;

import android.app.Dialog;
import android.content.Context;

import com.obvavel.R;

/**
 * 带文字的加载中对话框。
 */
public class MessageLoadingDialog extends Dialog {

    public MessageLoadingDialog(Context context) {
        super(context, R.style.ShowDialog);
        setContentView(R.layout.dialog_message_loading);
    }
}
