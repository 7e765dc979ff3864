/*
 * Shows a confirm/cancel dialog from the order_dialog layout. showDialog fills the title, message
 * and button texts, wires each button to dismiss the dialog before calling the matching
 * DialogCallback method, then shows it. The shorter overload always shows the cancel button.
 */
package com.obvavel.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvavel.R;

public class DialogUtil {
    /**
     * 显示确认对话框（简化接口）
     *
     * @param context   上下文
     * @param title     标题
     * @param content   内容
     * @param confirm   确认按钮文字
     * @param cancel    取消按钮文字
     * @param callback  回调接口
     */
    public static void showDialog(Context context, String title, String content, String confirm, String cancel, final DialogCallback callback) {
        // Forwards with isShowCancel set to true.
        showDialog(context, title, content, confirm, cancel, true, callback);
    }

    /**
     * 显示确认对话框
     *
     * @param context   上下文
     * @param title     标题
     * @param content   内容
     * @param confirm   确认按钮文字
     * @param cancel    取消按钮文字
     * @param isShowCancel 是否显示取消按钮
     * @param callback  回调接口
     */
    public static void showDialog(Context context, String title, String content, String confirm, String cancel, boolean isShowCancel, final DialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.ShowDialog);
        dialog.setContentView(view);

        ((TextView) view.findViewById(R.id.title_tv)).setText(title);
        ((TextView) view.findViewById(R.id.message_tv)).setText(content);
        
        // A null text keeps the layout's default button label; the same holds for cancel below.
        if (confirm != null) {
            ((TextView) view.findViewById(R.id.confirm_btn)).setText(confirm);
        }
        if (cancel != null) {
            ((TextView) view.findViewById(R.id.cancel_btn)).setText(cancel);
        }
        // Hidden with GONE so it takes no space; its click listener is still attached below.
        if (!isShowCancel) {
            view.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
        }

        view.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is final and set above, so only the isShowing check has effect. Dismissal
                // is requested before the callback runs.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // callback may be null; the buttons then only dismiss the dialog.
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.show();
    }

    /**
     * 对话框回调接口
     */
    public interface DialogCallback {
        void onConfirm();
        void onCancel();
    }
}
