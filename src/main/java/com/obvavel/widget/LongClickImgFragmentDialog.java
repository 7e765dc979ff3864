/*
 * setItems, setExtraData and setListener must be called before the dialog is created, because
 * onCreateDialog reads them then. Tapping a row reports the row's index and the stored extra
 * string to the listener. The cancel button only dismisses the dialog.
 */
package com.obvavel.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 长按网页图片后的操作列表（保存图片 / 查看大图），点中的位置和图片地址交给监听者。
 */
public class LongClickImgFragmentDialog extends DialogFragment {

    public interface OnLongClickItemListener {
        void onLongClickItemClick(int position, String extra);
    }

    /**
     * Handed back unchanged with every tap.
     */
    private String extraData;
    /**
     * Starts as an empty array, so a dialog shown without setItems has no rows instead of failing
     * on null.
     */
    private String[] items = new String[0];
    private OnLongClickItemListener listener;

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    public void setListener(OnLongClickItemListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a listener a tap only closes the dialog.
                        if (listener != null) {
                            listener.onLongClickItemClick(which, extraData);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
