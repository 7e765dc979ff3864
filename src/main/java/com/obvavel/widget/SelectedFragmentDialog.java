/*
 * setItems and setListener must be called before the dialog is created. Tapping a row reports its
 * index to the listener. The cancel button only dismisses the dialog.
 */
package com.obvavel.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 图片来源选择列表（拍照 / 相册），点中的位置交给监听者。
 */
public class SelectedFragmentDialog extends DialogFragment {

    public interface OnItemSelectedListener {
        void onItemClick(int position);
    }

    /**
     * An empty default, so the dialog shows no rows without setItems instead of failing on null.
     */
    private String[] items = new String[0];
    private OnItemSelectedListener listener;

    public void setItems(String[] items) {
        this.items = items;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position is the index in items, so its meaning follows the order the
                        // caller passed.
                        if (listener != null) {
                            listener.onItemClick(which);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
