/*
 * Shows a non-cancelable confirmation dialog whose title names the enterprise from the
 * AttendanceData passed to setData. OK opens WebViewActivity on the supplied url and closes the
 * dialog. Cancel closes it and notifies the TipsCancelListener. The cancelled flag links
 * onCancelClick to dismiss, so the listener is called only while that flag is set by a Cancel tap.
 * setData must come before the view is created for the title to be filled.
 */
package com.obvavel.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.WebViewActivity;
import com.obvavel.api.data.AttendanceData;

import java.lang.reflect.Field;

/**
 * 功能：签到二次提示框
 */
public class SignTipsDialogFragment extends DialogFragment {

    /**
     * Address opened by OK; when empty, the OK button has no effect.
     */
    private String url;
    TextView mSignTipsTitle;
    private AttendanceData attendanceData;
    /**
     * Optional; when null, a Cancel tap just closes the dialog.
     */
    private TipsCancelListener cancelListener;
    // 点击取消后关闭时才通知监听者
    private boolean cancelled = false;

    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.sign_tips_cancel:
                onCancelClick();
                break;
            case R.id.sign_tips_ok:
                onOkClick();
                break;
        }
    }

    private void updateTitle() {
        // Returns silently when there is no data, no enterprise name, or no bound title view; it
        // only runs from onCreateView after binding.
        if (attendanceData != null && !TextUtils.isEmpty(attendanceData.getEnterpriseName()) && mSignTipsTitle != null) {
            // The enterprise name fills the format argument of the sign_tips_title string.
            mSignTipsTitle.setText(getString(R.string.sign_tips_title, attendanceData.getEnterpriseName()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.sign_tips_dialog_fragment, null);
        ButterKnife.bind(this, view);
        setupDismissListener();
        updateTitle();
        return view;
    }

    private void setupDismissListener() {
        // Non-cancelable, so back and outside touches do nothing until the key listener below
        // dismisses explicitly on back.
        setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key dismisses without touching cancelled, so it does not set the flag
                // itself.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    private void onCancelClick() {
        // The flag must be set before dismiss, because dismiss reads it to decide whether to
        // notify.
        cancelled = true;
        dismiss();
    }

    private void onOkClick() {
        // Cleared first so that this path never notifies; with an empty url the tap does nothing
        // and the dialog stays open.
        cancelled = false;
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The superclass dismissal runs first, then the listener is notified only when cancelled
        // is true; the flag is not reset here and stays set until OK is tapped.
        super.dismiss();
        if (cancelListener != null && cancelled) {
            cancelListener.onCancel();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Same reflection as in SignModeDialogFragment: it marks the dialog as shown by this
        // fragment before adding it, and any failure is only printed.
        try {
            Field dismissed = getClass().getSuperclass().getDeclaredField("mDismissed");
            Field shownByMe = getClass().getSuperclass().getDeclaredField("mShownByMe");
            dismissed.setAccessible(true);
            shownByMe.setAccessible(true);
            dismissed.setBoolean(this, false);
            shownByMe.setBoolean(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss lets show succeed even after the host has saved its state.
        ft.commitAllowingStateLoss();
    }

    public interface TipsCancelListener {
        void onCancel();
    }

    public void setCancelListener(TipsCancelListener listener) {
        cancelListener = listener;
    }

    /**
     * Only stores both values; the title is applied on the next onCreateView, not at once.
     */
    public void setData(String url, AttendanceData attendanceData){
        this.url = url;
        this.attendanceData = attendanceData;
    }
}
