/*
 * Dialog with the ShowDialog style whose content is the dialog_loading layout, set in the
 * constructor.
 */
package com.obvavel.widget;

import android.app.Dialog;
import android.content.Context;

import com.obvavel.R;

/**
 * 加载中对话框（只有转圈）。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.ShowDialog);
        setContentView(R.layout.dialog_loading);
    }
}
