/*
 * Shows an app-update prompt as an activity: onCreate inflates the layout, binds the view fields
 * through ButterKnife, then setupViews fills them from AppConfig's message text and force flag.
 * The confirm button starts the APK download and registers this activity as DownloadReceiver's
 * progress listener, so onProgress can drive the progress bar and the button label. In forced mode
 * there is no cancel control and the back key is swallowed; in optional mode the prompt closes
 * once the download starts.
 */
package com.obvavel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvavel.receiver.DownloadReceiver;
import com.obvavel.services.DownloadService;
import com.obvavel.util.AppConfig;
import com.obvavel.util.StringUtils;

public class UpdateDialogActivity extends Activity implements DownloadReceiver.ProgressListener{

    /**
     * Assigned by UpdateDialogActivity_ViewBinding during ButterKnife.bind in onCreate, so they
     * are null before that call.
     */
    TextView titleTv;
    TextView messageTv;
    ProgressBar progressView;
    ImageView cancelBtn;
    View cancelView;
    TextView confirmBtn;
    /* 是否强制更新 */
    private boolean forceUpdate = false;

    /**
     * 开始下载
     * @throws Exception
     */
    private void startDownload() throws Exception{
        // API level 9 and above download through DownloadService, passing the APK address under
        // the "url" extra; older levels open the address with ACTION_VIEW so that another app
        // handles it.
        if(android.os.Build.VERSION.SDK_INT>=9){
            Intent intent = new Intent(UpdateDialogActivity.this,DownloadService.class);
            intent.putExtra("url", AppConfig.apkUrl);
            startService(intent);
        }else{
            Uri uri = Uri.parse(AppConfig.apkUrl);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }
    /**
     * 弹框消失
     */
    private void dismissDialog(){
        this.finish();
    }

    protected void setupViews() {
        // 是否强制更新
        forceUpdate = true;
        messageTv.setGravity(Gravity.LEFT);
        // 升级提示消息
        messageTv.setText((StringUtils.isNotEmpty(AppConfig.updateContent) ? AppConfig.updateContent : getResources().getString(R.string.soft_update_info)));
        // 升级方式设置
        if (AppConfig.forceUpdate) { // 1强制升级
            forceUpdate = true;
        } else { // 否则推荐升级
            forceUpdate = false;
        }

        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Disabling first stops a second tap from starting another download;
                    // onProgress enables the button again at 100 or at any value outside 1..99.
                    confirmBtn.setEnabled(false);
                    DownloadReceiver.setProgressListener(UpdateDialogActivity.this);
                    startDownload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Optional updates close right after the download starts, even when the try block
                // failed; forced updates keep the prompt open so onProgress can show the bar.
                if (!forceUpdate)
                    finish();
            }
        });

        if (!forceUpdate) {
            // 选择更新,则有取消按钮
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {// 强制更新,没有取消按钮
            // Forced mode hides cancelView and never attaches a listener to cancelBtn, which
            // leaves confirm as the only action.
            cancelView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgress(int progress) {
        /*下载进度*/
        if(progress > 0 && progress < 100){
            if(progressView.getVisibility() == View.GONE){
                progressView.setVisibility(View.VISIBLE);
            }
            progressView.setProgress(progress);
            confirmBtn.setText("正在下载...");
            confirmBtn.setTextColor(getResources().getColor(R.color.t16_color));
            confirmBtn.setEnabled(false);
        }else if(progress == 100){
            if(progressView.getVisibility() == View.VISIBLE){
                progressView.setVisibility(View.GONE);
            }
            confirmBtn.setText(R.string.update_dialog_button);
            confirmBtn.setTextColor(getResources().getColor(R.color.white));
            confirmBtn.setEnabled(true);
        }else{
            if(progressView.getVisibility() == View.VISIBLE){
                progressView.setVisibility(View.GONE);
            }
            confirmBtn.setText(R.string.update_dialog_button);
            confirmBtn.setTextColor(getResources().getColor(R.color.white));
            confirmBtn.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks the views up, and setupViews must
        // follow the bind because it dereferences the bound fields.
        setContentView(R.layout.activity_update_dialog);
        ButterKnife.bind(this);
        setupViews();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back is consumed while confirm is disabled after a tap, or in forced mode; otherwise
            // the prompt finishes and false is returned.
            if(!confirmBtn.isEnabled()||forceUpdate){
                return true;
            }
            dismissDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
