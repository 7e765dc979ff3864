/*
 * Gives every screen a shared base: onCreate sets the common frame, inflates the body stub and
 * optionally the title stub, binds views, then runs the init hooks in a fixed order. Clicks on
 * title buttons are routed to goBack or onTitleOperate, and all other clicks go to onClick2.
 * onResume and onPause register and unregister EventBus and report page start and end to
 * analytics. While the activity is registered, a MessageEvent with remind type "1" adds a banner
 * to the window's decor view. The banner hides after six seconds, on tap (after opening
 * WebViewActivity) or on an upward swipe.
 */
package com.obvavel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.obvavel.analytics.StatisticsTracker;
import com.obvavel.bean.MessageEvent;
import com.obvavel.network.presenter.BaseTaskPresenter;
import com.obvavel.util.ClickHelper;
import com.obvavel.util.DialogUtil;
import com.obvavel.util.LogUtil;
import com.obvavel.widget.LoadingDialog;
import com.obvavel.widget.MessageLoadingDialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 注意 EventBus的使用 在onPause方法反注册，在onResume方法注册。
 */

public abstract class BaseActivity<T extends BaseTaskPresenter> extends FragmentActivity implements View.OnClickListener {
    /**
     * 内涵轮播消息
     *
     */
    public static Map<String, Runnable> sRunnableMap = new ConcurrentHashMap<>();

    /**
     * Banner last added to the decor view; it is not cleared when hidden, so once any banner has
     * been shown, each new message first runs imLayoutDisappear on it.
     */
    private FrameLayout pushLayout;

    /**
     * 当前界面上下文
     */
    protected Context context;
    /**
     * Posts the six-second hide runnables; removeCallbacks on this handler only cancels messages
     * that this handler posted.
     */
    protected Handler handler = new Handler();

    private ViewStub bodyStub;
    protected ViewStub titleStub;
    /**
     * Read once in onCreate; -1 means no title bar, and the setTitle helpers act only when it
     * equals R.layout.common_title.
     */
    private int titleLayoutId;
    private int bodyLayoutId;

    protected View bodyView;

    /**
     * Subclasses assign it; onDestroy releases it and sets it to null.
     */
    protected T presenter;

    /**
     * Touch-down point of the current banner gesture, compared with the ACTION_UP point to detect
     * a swipe.
     */
    private float mPosX;
    private float mPosY;

    /**
     * dialog消失的动画
     */
    private Animation dialogOutAnimation;

    /**
     * Returning true makes onClick return at once, so neither ClickHelper nor the title routing
     * sees the click.
     */
    protected boolean interceptClick(View v) {
        return false;
    }

    /**
     * Return -1 to skip inflating the title stub; a custom layout id is inflated, but setTitle,
     * setTitleOperate and setTitleStyle then do nothing.
     */
    protected int getTitleLayoutId() {
        return R.layout.common_title;
    }

    /**
     * When true, onResume calls StatisticsTracker.onPageLoad and onPause calls
     * StatisticsTracker.reset; page start and end are reported either way.
     */
    protected boolean isStatisticsEnabled() {
        return false;
    }

    protected abstract int getBodyLayoutId();

    /**
     * Runs after the layouts are inflated and bound, just before initViews.
     */
    protected void onPreInit() {
    }

    /**
     * 初始化Intent传递的数据
     */
    protected void initIntentData() {
    }

    /**
     * 初始化Activity上的View
     */
    protected abstract void initViews();

    /**
     * 绑定监听器
     */
    protected abstract void bindListeners();

    public T getPresenter() {
        return presenter;
    }

    /**
     * Default for the title back button; subclasses can override it to run extra steps before
     * leaving.
     */
    protected void goBack() {
        onBackPressed();
    }

    protected void onTitleOperate() {
    }

    protected void onDialogConfirm() {
        // empty
    }

    protected void onDialogCancel() {
        // empty
    }

    @Override
    public void onClick(View v) {
        if (interceptClick(v)) {
            return;
        }

        // The listener passed to ClickHelper routes by view id: the two title layouts go to their
        // hooks and every other id to onClick2.
        ClickHelper.handleClick(v, new ClickHelper.ClickListener() {

            @Override
            public void onClick(View v) {
                final int viewId = v.getId();
                switch (viewId) {
                    case R.id.common_title_back_layout:
                        goBack();
                        break;
                    case R.id.common_title_op_layout:
                        onTitleOperate();
                        break;
                    default:
                        onClick2(v);
                        break;
                }
            }
        });
    }

    protected void onClick2(View v) {
    }

    /**
     * The steps run in order: content frame, intent data, layout ids, body stub, title stub,
     * binding, then onPreInit, initViews and bindListeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept for the banner code, which inflates views, loads the hide animation and starts
        // WebViewActivity with it.
        context = this;

        // R.layout.common_frame must hold the body_stub and title_stub views looked up below.
        setContentView(R.layout.common_frame);

        // Runs before getTitleLayoutId and getBodyLayoutId, so a subclass may choose its layouts
        // from intent extras.
        initIntentData();

        titleLayoutId = getTitleLayoutId();

        bodyLayoutId = getBodyLayoutId();

        if (bodyLayoutId > 0) {
            bodyStub = (ViewStub) findViewById(R.id.body_stub);
            bodyStub.setLayoutResource(getBodyLayoutId());
            bodyView = bodyStub.inflate();

            // The title is only inflated inside the body branch, so a screen without a body layout
            // never gets a title bar.
            if (titleLayoutId != -1) {
                titleStub = (ViewStub) findViewById(R.id.title_stub);
                titleStub.setLayoutResource(titleLayoutId);
                titleStub.inflate();
            }

            // Binding comes after both stubs are inflated so that @BindView fields in the body and
            // the title layouts can both resolve.
            ButterKnife.bind(this);
        }

        onPreInit();
        initViews();
        bindListeners();
    }

    /**
     * Managed-dialog factory: showDialog asks it once per id and then reuses the instance until
     * removeDialog discards it.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog result = null;

        switch (id) {
            case R.id.dialog_loading_view:
                LoadingDialog dialog = new LoadingDialog(this);
                dialog.setCanceledOnTouchOutside(false);
                result = dialog;
                break;
            case R.id.show_process:
                MessageLoadingDialog messgaedialog = new MessageLoadingDialog(this);
                messgaedialog.setCanceledOnTouchOutside(false);
                result = messgaedialog;
                break;
            // Unlike show_process, this dialog ignores the back key as well as outside touches.
            case R.id.show_process_close:
                MessageLoadingDialog mdialog = new MessageLoadingDialog(this);
                mdialog.setCancelable(false);
                mdialog.setCanceledOnTouchOutside(false);
                result = mdialog;
                break;
            default:
                result = super.onCreateDialog(id);
                break;
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Unregistering here means push banners appear only on the activity that is in the
        // foreground.
        EventBus.getDefault().unregister(this);
        if (isStatisticsEnabled()) {
            StatisticsTracker.reset();
        }
        // The page code is looked up from the concrete class name, so each subclass reports under
        // its own code.
        MobclickAgent.onPageEnd(StatisticsTracker.lookupPageCode(this.getClass().getName()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MobclickAgent.onResume(this);
        if (isStatisticsEnabled()) {
            StatisticsTracker.onPageLoad(this.getClass().getName());
        }
        MobclickAgent.onPageStart(StatisticsTracker.lookupPageCode(this.getClass().getName()));
    }

    public void setTitle(String title) {
        // No-op unless the default title layout was inflated; a missing common_title_tv view is
        // also skipped.
        if (titleLayoutId == R.layout.common_title) {
            TextView textView = (TextView) findViewById(R.id.common_title_tv);
            if (textView != null) {
                textView.setText(title);
            }
        }
    }

    public void setTitleOperate(String value) {
        if (titleLayoutId == R.layout.common_title) {
            TextView textView = (TextView) findViewById(R.id.common_title_op_label);
            if (textView != null) {
                textView.setText(value);
            }
        }
    }

    /**
     * The title buttons get this activity as their click listener only here, so onClick does not
     * see title clicks until this method has been called.
     */
    public void setTitleStyle(int flags) {
        if (titleLayoutId == R.layout.common_title) {
            View leftBtn = findViewById(R.id.common_title_back_layout);
            View rightBtn = findViewById(R.id.common_title_op_layout);

            leftBtn.setOnClickListener(this);
            rightBtn.setOnClickListener(this);

            leftBtn.setVisibility(View.GONE);
            rightBtn.setVisibility(View.GONE);

            // Bit 0 shows the back button and bit 4 (value 16) shows the operate button; for
            // example, flags 17 shows both, 16 only the right one, and 0 hides both.
            if ((flags & 1) > 0) {
                leftBtn.setVisibility(View.VISIBLE);
            }
            if ((flags & (1 << 4)) > 0) {
                rightBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void showProgress() {
        // Skipped while finishing, and any exception from showDialog is printed instead of thrown.
        if (!isFinishing()) {
            try {
                showDialog(R.id.dialog_loading_view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void dialog(String msg, String btnYes, String btnNo) {
        // Passes an empty title; the dialog's confirm and cancel go to the overridable
        // onDialogConfirm and onDialogCancel hooks.
        DialogUtil.showDialog(this, "", msg, btnYes, btnNo, new DialogUtil.DialogCallback() {

            @Override
            public void onCancel() {
                onDialogCancel();
            }

            @Override
            public void onConfirm() {
                onDialogConfirm();
            }
        });
    }

    public final void dismissProgress() {
        try {
            // removeDialog also drops the cached dialog, so the next showProgress builds a new one
            // through onCreateDialog.
            removeDialog(R.id.dialog_loading_view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showToast(String msg) {
        try {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showToastInCenter(String msg) {
        try {
            Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***************************************   内涵消息轮播 start     ***************************************** **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPushMessageNotice(Object object) {
        // The parameter type is Object, so this subscriber is called for every event type posted
        // while registered; only MessageEvent instances are handled.
        if (object == null) {
            com.blankj.utilcode.util.LogUtils.dTag("GTIntentService", "接收消息Push---->message == null");
            return;
        }
        if (object instanceof MessageEvent) {
            MessageEvent messageEvent = (MessageEvent) object;
            com.blankj.utilcode.util.LogUtils.dTag("GTIntentService", "接收消息Push---->" + new Gson().toJson(messageEvent));
            // Only remind type "1" shows a banner; other MessageEvents are only logged.
            if ("1".equals(messageEvent.getRemindType())) {
                showPushMessage(messageEvent);
            }
        }
    }

    /**
     * 内涵数据
     */
    private synchronized void showPushMessage(final MessageEvent messageEvent) {
        try {
            final FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            // The hide animation is loaded before the old banner is dismissed, because
            // imLayoutDisappear starts it on pushLayout.
            dialogOutAnimation = AnimationUtils.loadAnimation(context, R.anim.im_notice_hide);
            //若当前存在一个pushlayout则removeview ，销毁消息
            if (pushLayout != null) {
                imLayoutDisappear(decorView);
            }
            // Inflated with attachToRoot false so the banner can be added below with explicit
            // width, height and margin.
            pushLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_push_message_notice, decorView, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The top margin equals the status bar height so the banner sits just below the status
            // bar.
            params.setMargins(0, com.blankj.utilcode.util.BarUtils.getStatusBarHeight(), 0, 0);
            decorView.addView(pushLayout, params);
            initIMNoticeView(decorView, messageEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化消息轮播View
     *
     * @param decodeView
     * @param messageEvent
     */
    private void initIMNoticeView(final FrameLayout decodeView, final MessageEvent messageEvent) {
        // Fills title and content, then sets up the three ways the banner ends: the timer, a tap
        // and an upward swipe.
        TextView tvTitle = pushLayout.findViewById(R.id.tv_push_title);
        TextView tvContent = pushLayout.findViewById(R.id.tv_push_content);
        tvTitle.setText(messageEvent.getTitle());
        tvContent.setText(messageEvent.getContent());

        final Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                imLayoutDisappear(decodeView);
            }
        };

        // The map key is the current time in milliseconds as a string; entries are removed again
        // in stopAlreadyRunnable.
        String key = "" + System.currentTimeMillis();
        LogUtil.d("消息处理添加key= " + key);
        sRunnableMap.put(key, myRunnable);
        // Auto-hides after 6000 ms unless imLayoutDisappear runs first and cancels the runnable.
        handler.postDelayed(myRunnable, 6000L);
        //调到跳转详情页面
        pushLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap opens WebViewActivity with the message condition, then hides the banner.
                WebViewActivity.start(context, messageEvent.getCondition());
                imLayoutDisappear(decodeView);
            }
        });


        pushLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float curPosX = event.getX();
                float curPosY = event.getY();
                boolean result = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = curPosX;
                        mPosY = curPosY;
                        break;
                    case MotionEvent.ACTION_UP: {
                        float mx = curPosX - mPosX;
                        float my = curPosY - mPosY;
                        // Both offsets must exceed 8 px, the vertical offset must be larger, and
                        // it must point up: down at (100,200) and up at (110,150) gives 10 and
                        // -50, which dismisses the banner; a straight vertical swipe with an x
                        // offset of 0 does not.
                        if (Math.abs(mx) > 8 && Math.abs(my) > 8 && (Math.abs(mx) < Math.abs(my)) && my < 0) {
                            imLayoutDisappear(decodeView);
                            result = true;
                        }
                        break;
                    }
                }
                // Returning true only on a dismissing swipe keeps the view's own touch handling
                // from turning that swipe into a click; other events still reach the click
                // listener.
                return result;
            }
        });

    }


    /**
     * 内涵哪里主动消失
     */
    private void imLayoutDisappear(FrameLayout decorView) {
        // Pending hide runnables are cancelled first so no timer runs again for a banner that is
        // already gone; the banner is then animated, hidden and removed from the decor view.
        stopAlreadyRunnable();
        pushLayout.startAnimation(dialogOutAnimation);
        pushLayout.setVisibility(View.GONE);
        decorView.removeView(pushLayout);
    }

    /**
     * 停止已经存在的消息展示消息
     */
    private void stopAlreadyRunnable() {
        LogUtil.d("消息处理：停止已有runnable");
        // The map is concurrent, so entries can be removed while its entry set is being iterated.
        for (Map.Entry<String, Runnable> entry : sRunnableMap.entrySet()) {
            LogUtil.d("消息处理获得添加key= " + entry.getKey() + " and value= " + entry.getValue());
            handler.removeCallbacks(entry.getValue());
            sRunnableMap.remove(entry.getKey());
            LogUtil.d("消息处理移除key=" + entry.getKey());
        }
    }
    /***************************************   内涵消息轮播 end     ***************************************** **/

}
