/*
 * Presents a non-cancelable dialog with three sign-in mode buttons. Tapping one marks it selected,
 * opens WebViewActivity at urlPrefix with the mode number appended, and closes the dialog.
 * selectedMode is the shared state: the select methods set it, updateModeSelection mirrors it onto
 * the buttons, and dismiss resets it to -1. setUrlPrefix supplies the base the number is appended
 * to. show adds the fragment itself after forcing DialogFragment's shown flags.
 */
package com.obvavel.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.WebViewActivity;

import java.lang.reflect.Field;

/**
 * 功能：签到方式选择
 */
public class SignModeDialogFragment extends DialogFragment {

    /* 1:微信签到；2:电话签到；3:门店签到。-1 自定义，代表没有选择 */
    private int selectedMode = -1;
    private String urlPrefix;

    TextView mSignModeGate;
    TextView mSignModeWeChat;
    TextView mSignModePhone;

    /**
     * Called by the binding class with the tapped view; the ids of the close button and the three
     * mode buttons each pick an action.
     */
    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.sign_in_close:
                dismiss();
                break;
            case R.id.sign_mode_gate:
                selectGate();
                break;
            case R.id.sign_mode_we_chat:
                selectWeChat();
                break;
            case R.id.sign_mode_phone:
                selectPhone();
                break;
        }
    }

    /**
     * Gate maps to mode 3, WeChat to 1 and phone to 2; the same numbers drive updateModeSelection
     * and the url suffix.
     */
    private void selectGate() {
        selectedMode = 3;
        updateModeSelection();
        openSelectedMode();
    }

    private void selectWeChat() {
        selectedMode = 1;
        updateModeSelection();
        openSelectedMode();
    }

    private void selectPhone() {
        selectedMode = 2;
        updateModeSelection();
        openSelectedMode();
    }

    private void openSelectedMode() {
        // Does nothing while no mode is chosen; otherwise, for example, choosing phone appends 2
        // to urlPrefix.
        if (selectedMode != -1) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("url", urlPrefix + selectedMode);
            startActivity(intent);
            dismiss();
        }
    }

    private void updateModeSelection() {
        // For modes 1 to 3 exactly one button is selected; for -1 all three are cleared.
        mSignModeGate.setSelected(selectedMode == 3);
        mSignModeWeChat.setSelected(selectedMode == 1);
        mSignModePhone.setSelected(selectedMode == 2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window is given no title bar
        // and a transparent background here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = inflater.inflate(R.layout.sign_dialog_fragment, null);
        ButterKnife.bind(this, view);
        setupDismissListener();
        return view;
    }

    private void setupDismissListener() {
        // Being non-cancelable blocks outside touches and the default back handling, so the key
        // listener below brings back the back key through an explicit dismiss, which also runs the
        // reset.
        setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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
    public void dismiss() {
        selectedMode = -1; // 每次关闭弹窗时置空，意味着需要选择签到方式之后才能正常调到签到页面
        super.dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Sets DialogFragment's private mDismissed and mShownByMe flags by reflection, the
            // state the standard show() would set. getSuperclass is only the direct parent, so the
            // fields are found only while this class extends DialogFragment directly. On failure
            // the exception is printed and the add still runs.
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
        // Allowing state loss lets the dialog be shown even after the host has saved its state;
        // the add is then not kept if that state is restored.
        ft.commitAllowingStateLoss();
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }
}
