/*
 * Runs the startup checks, then hands off to the login screen. A background thread holds
 * H5ModuleManager.syncLock while it loads install.json, writing defaults when the file is missing
 * or empty. It sends that JSON to AppConfigService.getAppVersion and passes the returned module
 * versions and force flag to setUpdateInfo. After it leaves the lock it calls initSdk. Meanwhile
 * the calling thread runs the URL config check, opens login and finishes this activity, so the
 * thread outlives the screen.
 */
package com.obvavel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.zenlavel.android.net.Venus;
import com.google.gson.Gson;
import com.obvavel.api.aftersale.AppConfigService;
import com.obvavel.api.data.UpdateData;
import com.obvavel.config.H5ModuleListener;
import com.obvavel.config.H5ModuleManager;
import com.obvavel.config.UrlConfigManager;
import com.obvavel.log.LogReporter;
import com.obvavel.network.json.BaseParams;
import com.obvavel.util.IntentUtils;

import java.io.IOException;

import rx.Observer;
import rx.internal.schedulers.ImmediateScheduler;

public class DefaultLoadingActivity extends BaseActivity {
	@Override
	protected boolean isStatisticsEnabled() {
		return false;
	}

	public static void start2(Context context) {
		Intent intent = new Intent(context, DefaultLoadingActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected int getBodyLayoutId() {
		return R.layout.activity_default_loading;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void bindListeners() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The system sets this flag when it brings an existing task forward instead of starting a
		// fresh one; finishing then skips a second run of the checks and a second login screen.
		// The return is needed because finish does not stop the rest of onCreate.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		checkUpdate();
	}

	/**
	 * The H5 version check runs on its own thread under H5ModuleManager.syncLock and starts the
	 * module install when it is done; the URL check and login start go ahead on the calling thread
	 * without waiting for it.
	 */
	private void checkUpdate() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					synchronized (H5ModuleManager.syncLock) {
						String installJson = null;
						H5ModuleManager h5ModuleManager = H5ModuleManager.getInstance(DefaultLoadingActivity.this);
						// If the read throws IOException, defaults are written and their JSON
						// used; if that write also fails, installJson stays null and the check
						// below tries once more.
						try {
							installJson = h5ModuleManager.readH5File("install.json");
						} catch (IOException e) {
							try {
								installJson = h5ModuleManager.writeInstallDefaults();
							} catch (Exception ee) {
								ee.printStackTrace();
							}
						}
						// Covers a file that was read but empty as well as a failed fallback; if
						// this write fails too, null goes to getAppVersion.
						if ("".equals(installJson) || installJson == null) {
							try {
								installJson = h5ModuleManager.writeInstallDefaults();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						Observer<UpdateData> observer = new Observer<UpdateData>() {
									@Override
									public void onCompleted() {

									}

									@Override
									public void onError(Throwable e) {
										// Only logs: update info stays unset and initSdk still
										// runs after the block.
										LogUtils.a("内置包", "onError检查更新接口调用失败。---->" + e.getMessage());
									}

									@Override
									public void onNext(UpdateData updateData) {
										LogUtils.a("内置包", "onNext检查更新接口完成：" + new Gson().toJson(updateData));
										H5ModuleManager.getInstance(DefaultLoadingActivity.this).setUpdateInfo(updateData.moduleVersionList, updateData.forceUpdate);
									}
								};
						// ImmediateScheduler keeps both subscription and callbacks on this
						// background thread while the lock is held, rather than moving them to
						// another scheduler.
						Venus.create(AppConfigService.class).getAppVersion(installJson)
								.subscribeOn(ImmediateScheduler.INSTANCE)
								.observeOn(ImmediateScheduler.INSTANCE)
								.subscribe(observer);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				initSdk();
			}
		}).start();
		// Runs at once on the calling thread, without waiting for the background thread.
		UrlConfigManager.getInstance(DefaultLoadingActivity.this).checkUpdate();
		gotoLogin();
	}

	//内置包初始化
	private void initSdk() {
		H5ModuleListener l = new H5ModuleListener() {
			@Override
			public void onDownloadStart() {
				LogUtils.a("内置包","sdk，正在更新资源");
			}

			@Override
			public void onDownloadDone() {

			}

			@Override
			public void onReady() {
				LogUtils.a("内置包","sdk，初始化完成");
			}

			@Override
			public void onError(String error_code) {
				LogUtils.a("内置包","sdk，InitError");
				Gson gson = new Gson();
				// Inside the listener, this is the anonymous H5ModuleListener, so the reported
				// class name is the listener's, not the activity's.
				LogReporter.reportLog("BDTE00004", "error", "", this.getClass().getName(), "内置包初始化失败", gson.toJson(BaseParams.withName("内置包初始化失败onInitError")));
			}
		};
		// Starts the module install, once the version check has set the update info.
		H5ModuleManager.getInstance(this).init(l);
	}


	private void gotoLogin() {
		startActivity(IntentUtils.createIntent(this,R.string.host_login));
		finish();
	}
}
