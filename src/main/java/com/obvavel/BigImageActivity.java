/*
 * Shows the image list passed in the intent as pages of BigImageFragment in a ViewPager, with an
 * "n/total" page indicator and no title bar. The user can rotate the current image, delete it if
 * the intent allows, or save it through DownloadService. A local broadcast from the download
 * triggers a toast. When leaving by the back button or the back key, the activity returns the
 * possibly shortened list and the positions it received, with result code 4884.
 */
package com.obvavel;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.obvavel.analytics.StatisticsTracker;
import com.obvavel.aftersales.BigImageFragment;
import com.obvavel.aftersales.adapter.BigImagePagerAdapter;
import com.obvavel.api.data.aftersale.ShopCertificatesBean;
import com.obvavel.download.bean.Download;
import com.obvavel.download.service.DownloadService;
import com.obvavel.util.DensityUtils;
import com.obvavel.util.ListUtils;
import com.obvavel.util.NetworkUtils;
import com.obvavel.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图展示
 */
public class BigImageActivity extends BaseActivity {
    @BindView(R.id.layout_back)
    LinearLayout llBack;
    @BindView(R.id.index_page)
    TextView indexPage;
    @BindView(R.id.save_txt)
    TextView saveImg;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.rotate_img)
    ImageView rotateImg;
    @BindView(R.id.rotate_img_ll)
    View rotateImgLl;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Comes from the "image_url" extra; deletions remove items from it, and setResultData sends it
     * back.
     */
    private List<ShopCertificatesBean> images;
    private List<BigImageFragment> fragments = new ArrayList<>();
    private LocalBroadcastManager broadcastManager;
    private BigImagePagerAdapter adapter;
    /**
     * Page index currently shown; updated by the page listener and used by save, delete and
     * rotate.
     */
    private int currentIndex;
    private boolean deletable = false;
    /**
     * Not used for display; it is returned unchanged in the result, only clamped to zero if
     * negative.
     */
    private int positionIndex = 0;
    private int qualificationIndex;
    private int tabListIndex;
    /**
     * URL kept when a save is attempted with no network, so onDialogConfirm can still start it.
     */
    private String pendingDownloadUrl;

    @Override
    protected boolean isStatisticsEnabled() {
        return true;
    }

    @Override
    protected void onPreInit() {
    }

    @Override
    protected int getTitleLayoutId() {
        // -1 makes BaseActivity skip the title stub.
        return -1;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.image_layout;
    }

    @Override
    protected void initIntentData() {
        images = (List<ShopCertificatesBean>) getIntent().getSerializableExtra("image_url");
        positionIndex = getIntent().getIntExtra("index_position", 0);
        currentIndex = getIntent().getIntExtra("index", 0);
        deletable = getIntent().getBooleanExtra("is_delete", false);
        // With no images the method returns early, so qualification_index and tab_list_index stay
        // 0 and no index is clamped.
        if (images == null || images.size() == 0) {
            return;
        }
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        if (positionIndex < 0) {
            positionIndex = 0;
        }
        qualificationIndex = getIntent().getIntExtra("qualification_index", 0);
        tabListIndex = getIntent().getIntExtra("tab_list_index", 0);
    }

    @Override
    protected void initViews() {
        deleteImg.setVisibility(deletable ? View.VISIBLE : View.GONE);
        if (images != null) {
            for (ShopCertificatesBean shopCertificatesBill : images) {
                fragments.add(new BigImageFragment(shopCertificatesBill));
            }
        }
        adapter = new BigImagePagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(currentIndex);
        // Evaluated left to right, so currentIndex + 1 is summed before the string is built: index
        // 0 with 3 images shows "1/3".
        indexPage.setText(currentIndex + 1 + "/" + fragments.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                indexPage.setText(i + 1 + "/" + fragments.size());
                currentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Registered here and unregistered in onDestroy.
        registerDownloadReceiver();
    }

    @Override
    protected void bindListeners() {

    }


    @Override
    protected void onDialogConfirm() {
        super.onDialogConfirm();
        // Runs only if an offline save stored a URL; the base hook itself is empty.
        if (StringUtils.isNotEmpty(pendingDownloadUrl)) {
            startDownload(pendingDownloadUrl);
        }
    }

    @OnClick({R.id.layout_back, R.id.save_txt, R.id.delete_img, R.id.rotate_img_ll})
    void onClickBtn(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                setResultData();
                finish();
                break;
            case R.id.save_txt:
                // The size check guards fragments.get(currentIndex) for save, delete and rotate
                // alike.
                if (ListUtils.size(fragments) > currentIndex) {
                    String mDownloadUrl = fragments.get(currentIndex).getImageUrl();
                    // A network type of -1 is treated as having no connection, so the download
                    // waits for the user to confirm the dialog.
                    if(NetworkUtils.getNetworkType(this) != -1) {
                        startDownload(mDownloadUrl);
                    }else {
                        pendingDownloadUrl = mDownloadUrl;
                        dialog(getString(R.string.file_download_wifi_not_work), getString(R.string.yes), getString(R.string.no));
                    }
                }
                break;
            case R.id.delete_img:
                if (ListUtils.size(fragments) > currentIndex) {
                    images.remove(currentIndex);
                    adapter.removeFragment(fragments.get(currentIndex));
                    // With the last image deleted, the result is set and the activity finishes.
                    if (fragments.size() == 0) {
                        setResultData();
                        finish();
                    }
                    indexPage.setText(currentIndex + 1 + "/" + fragments.size());
                    // Goes to currentIndex - 1 when the fragment count now equals currentIndex
                    // (for example count 2, index 2); otherwise it stays on currentIndex.
                    viewpager.setCurrentItem(fragments.size() == currentIndex ? currentIndex - 1 : currentIndex);
                }
                break;
            case R.id.rotate_img_ll:
                if (ListUtils.size(fragments) > currentIndex) {
                    fragments.get(currentIndex).rotate();
                }
                break;
            default:
                break;
        }
    }

    private void registerDownloadReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("message_progress");
        broadcastManager.registerReceiver(downloadReceiver, mFilter);
    }

    private void startDownload(String url) {
        // Without write permission to external storage, the method only shows a toast.
        if (!DensityUtils.hasPermission(BigImageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ToastUtils.showShort("请打开存储权限");
            return;
        }
        if (!StringUtils.isNotEmpty(url)) {
            return;
        }
        // A running service gets the URL directly; otherwise the URL is passed as the "down_url"
        // extra when the service starts.
        if (DownloadService.isRunning()) {
            DownloadService.download(url);
        } else {
            Intent intent = new Intent(BigImageActivity.this, DownloadService.class);
            intent.putExtra("down_url", url);
            // From Android O onwards a service started from the background must be a foreground
            // service, so startForegroundService is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    /**
     * Listens for the local "message_progress" broadcast and shows the saved toast when the
     * Download extra has a non-empty URL.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("message_progress")) {
                Download download = intent.getParcelableExtra("download");
                if (StringUtils.isNotEmpty(download.getUrl())) {
                    ToastUtils.showShort("已保存到系统相册");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.unregisterReceiver(downloadReceiver);
    }

    /**
     * The back key sets the result and finishes, and returning true keeps the default back
     * handling from running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResultData();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports page end with the same page code that BaseActivity.onPause already sends.
        MobclickAgent.onPageEnd(StatisticsTracker.lookupPageCode(this.getClass().getName()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page start with the same page code that BaseActivity.onResume already sends.
        MobclickAgent.onPageStart(StatisticsTracker.lookupPageCode(this.getClass().getName()));
    }


    /**
     * 需要返回的数据
     */
    private void setResultData() {
        Intent intent = new Intent();
        intent.putExtra("image_url", (Serializable) images);
        intent.putExtra("index_position", positionIndex);
        intent.putExtra("qualification_index", qualificationIndex);
        intent.putExtra("tab_list_index", tabListIndex);
        // Any deletions made here are carried back through the "image_url" list.
        setResult(4884, intent);
    }
}
