package com.obvavel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.obvavel.analytics.StatisticsTracker;
import com.obvavel.config2.AppConfig;
import com.obvavel.db.address.dbmanager.AddressDbManager;
import com.obvavel.network.PassThroughRequestInterceptor;
import com.obvavel.network.ResponseErrorInterceptor;
import com.obvavel.util.UserSession;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.zenlavel.android.common.Strings;
import com.zenlavel.android.common.log.DebugInfoTree;
import com.zenlavel.android.net.RequestError;
import com.zenlavel.android.net.RequestInterceptor;
import com.zenlavel.android.net.ResponseInterceptor;
import com.zenlavel.android.net.Tips;
import com.zenlavel.android.net.Venus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * The application: keeps the live activities and how many are started, so push handling and the
 * router can tell where the user is; sets up the libraries the app's code expects ready.
 * The backend hosts are settings (system properties obvavel.baseUrl, obvavel.uploadUrl,
 * obvavel.imageUrl and obvavel.statisticsUrl), defaulting to the hosts the code names; tracking,
 * which has none of its own, to the API host.
 */
public class MainApplication extends BaseApplication {
    private static MainApplication instance;

    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so getInstance is already non-null for anything that runs
        // during the rest of setup.
        instance = this;
        super.onCreate();
        Utils.init(this);
        Timber.plant(new DebugInfoTree());
        // A missing system property keeps the value already in AppConfig.
        AppConfig.uploadUrl = System.getProperty("obvavel.uploadUrl", AppConfig.uploadUrl);
        AppConfig.imageUrl = System.getProperty("obvavel.imageUrl", AppConfig.imageUrl);
        String baseUrl = System.getProperty("obvavel.baseUrl", "https://mall.medstore.example/");
        // Tracking has no host of its own, so it falls back to the API host, e.g. the default when
        // no property is set.
        AppConfig.statisticsUrl = System.getProperty("obvavel.statisticsUrl", baseUrl);
        Venus.init(this, baseUrl, "yaoex_app",
                Collections.<RequestInterceptor>singletonList(new PassThroughRequestInterceptor()),
                Collections.<ResponseInterceptor>singletonList(new ResponseErrorInterceptor()));
        Venus.setTips(new Tips() {
            @Override
            public String tips(RequestError error) {
                // The service's own tip is preferred. The exception message is used only when the
                // tip is null or empty.
                return Strings.isNullOrEmpty(error.serviceTips()) ? error.getMessage() : error.serviceTips();
            }
        });
        // User parameters are cleared on every process start.
        UserSession.clearUserParams();
        StatisticsTracker.loadProperties(this);
        // DBFlow must be initialised before any database access, so the address database check
        // comes after it.
        FlowManager.init(this);
        new AddressDbManager().checkAddressVersion(1);
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The list stays in creation order, which findActivity relies on to find the
                // newest first.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // startedCount counts activities between onStart and onStop. Above zero means
                // something is on screen.
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * The most recently created live activity of the given class, or null.
     */
    public Activity findActivity(Class<? extends Activity> cls) {
        // Walks from newest to oldest and skips activities already finishing.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // Classes must match exactly, so subclasses of cls are not found.
            if (cls.equals(activity.getClass()) && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * The signed-in home that is open, the H5 home page (WebViewActivity) or the native
     * HomeActivity, or null.
     */
    public Activity findHomeActivity() {
        // If both homes are open, the H5 one wins.
        Activity home = findActivity(WebViewActivity.class);
        return home != null ? home : findActivity(HomeActivity.class);
    }

    public boolean isInForeground() {
        return startedCount > 0;
    }
}
