/*
 * Runs the login screen. On start it restores the saved account and asks for location, phone-state
 * and storage permissions. Once that request returns, or at once when nothing is missing, it
 * fetches a certificate string and then starts the update check, push setup and a location report.
 * A submit click checks the fields and the agreement box, asks the server for the account's status
 * and may show a confirm or forbid dialog before logging in. A successful login saves the session
 * and cookies, loads the user profile, then replaces this screen with a web view of the home URL.
 */
package com.obvavel;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.UserAgreementActivity;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zenlavel.android.core.ClientInfo;
import com.zenlavel.android.net.ApiListener;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.obvavel.api.aftersale.VersionApi;
import com.obvavel.api.aftersale.LoginApi;
import com.obvavel.api.aftersale.UserRepository;
import com.obvavel.api.data.CheckBDData;
import com.obvavel.api.data.LoginData;
import com.obvavel.api.data.UserInfoData;
import com.obvavel.api.data.VersionBean;
import com.obvavel.network.LogPayload;
import com.obvavel.network.json.LocationParams;
import com.obvavel.provider.DatabaseHelper;
import com.obvavel.log.LogReporter;
import com.obvavel.services.AppVersionHelper;
import com.obvavel.util.StatusBarHelper;
import com.obvavel.util.StringUtils;
import com.obvavel.util.UserSession;
import com.obvavel.util.AppConfig;
import com.obvavel.util.CookieSyncer;
import com.obvavel.util.CacheManager;
import com.obvavel.util.AppConstants;
import com.obvavel.util.ClickGuard;
import com.obvavel.util.LocationHelper;
import com.obvavel.util.OaidHelper;
import com.obvavel.util.PhoneInfoHelper;
import com.obvavel.util.LogUtil;
import com.obvavel.services.GeTuiIntentService;
import com.obvavel.services.GeTuiPushService;
import com.obvavel.view.LoginControlDialog;

public class LoginActivity extends BaseActivity {

    EditText mLoginUserName;
    EditText mLoginUserPwd;
    ImageView mLoginUserNameDelete;
    ImageView mLoginUserPwdVisible;
    CheckBox registerReadRadio;
    TextView mLoginChangePwd;
    TextView mLoginSubmitBt;
    LinearLayout mScrollView;

    /**
     * Entries are read by position: 0 and 1 are the location pair, 2 is phone state and 3 is
     * storage. initViews checks each index and onRequestPermissionsResult reads grantResults at
     * the same positions, so reordering or inserting entries shifts every check and warning.
     */
    private static final String[] requiredPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Copies the preference value under uuid_key into the name column of the user table. Column 1
     * of the first row is read to learn whether a value is already stored. The method then inserts
     * a row when that value is empty, or updates the row with id 1 otherwise. When the preference
     * is empty it returns after the read without writing, so any existing row stays as it is.
     */
    private static void saveUuidToDatabase() {
        SQLiteDatabase writableDatabase = new DatabaseHelper(MainApplication.getInstance()).getWritableDatabase();
        Cursor queryDevice = writableDatabase.query("user", null, null, null, null, null, null);
        String persistedUuid = null;
        if (queryDevice.moveToNext()) {
            persistedUuid = queryDevice.getString(1);
        }
        // The cursor is closed before the early return, so both paths release it.
        queryDevice.close();

        if (TextUtils.isEmpty(SPUtils.getInstance().getString("uuid_key"))) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("name", SPUtils.getInstance().getString("uuid_key"));
        // Example: on a first run with no row the read gives null and the value is inserted; a
        // later run finds the row and rewrites it in place.
        if (TextUtils.isEmpty(persistedUuid)) {
            writableDatabase.insert("user", null, values);
        } else {
            writableDatabase.update("user", values, "id = 1", null);
        }
    }

    private static void saveRegisterReadState(CompoundButton buttonView, boolean isChecked) {
        SPUtils.getInstance().put("user_register_read_radio", isChecked);
    }

    /**
     * A null or empty url is ignored, which lets onClickView call this for every click, even those
     * that set no url.
     */
    private void openUserAgreement(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, UserAgreementActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    /**
     * Gate before the real login. The server's status string picks the path: "0" logs in straight
     * away, "1" asks for confirmation, "2" shows a forbid dialog.
     */
    private void checkAccount(String userName, String userPwd) {
        new LoginApi().checkBDStatus(userName, new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                handleCheckResult((CheckBDData) result);
            }

            void handleCheckResult(CheckBDData checkBDData) {
                if ("0".equals(checkBDData.getStatus())) {
                    login(userName, userPwd);
                } else {
                    // Every status other than "0" ends the spinner started by submitLogin. A
                    // status other than "1" or "2" therefore leaves the screen idle with no
                    // message.
                    dismissProgress();
                    String status = checkBDData.getStatus();
                    String msg = checkBDData.getMsg();
                    if ("1".equals(status)) {
                        // For status "1" the first action does nothing. The second action restarts
                        // progress and logs in with the same credentials.
                        LoginControlDialog.newInstance(LoginControlDialog.Mode.CHECK, msg, new LoginControlDialog.ActionListener() {
                            @Override
                            public void onAction() {
                            }
                        }, new LoginControlDialog.ActionListener() {
                            @Override
                            public void onAction() {
                                showProgress();
                                login(userName, userPwd);
                            }
                        }).show(getFragmentManager(), "check");
                    } else if ("2".equals(status)) {
                        // For status "2" the first action fetches an explanatory tip and the
                        // second does nothing, so login never goes ahead from this dialog.
                        LoginControlDialog.newInstance(LoginControlDialog.Mode.FORBID, msg, new LoginControlDialog.ActionListener() {
                            @Override
                            public void onAction() {
                                requestLoginTip(userName, userPwd);
                            }
                        }, new LoginControlDialog.ActionListener() {
                            @Override
                            public void onAction() {
                            }
                        }).show(getFragmentManager(), "forbid");
                    }
                }
            }

            @Override
            public void onError(String code, String message, Throwable tr) {
                // Message and code are joined with no separator: message "timeout" with code "500"
                // shows "timeout500".
                showToast(message + code);
                dismissProgress();
            }
        });
    }

    /**
     * Starts its own progress, because the forbid branch already dismissed the submit spinner
     * before showing its dialog.
     */
    private void requestLoginTip(String userName, String userPwd) {
        showProgress();
        new LoginApi().getForbidTip(userName, new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                handleTip((String) result);
            }

            void handleTip(String result) {
                dismissProgress();
                // A blank tip ends the progress and shows no dialog.
                if (StringUtils.isNotBlank(result)) {
                    LoginControlDialog.newInstance(LoginControlDialog.Mode.TIP, result, new LoginControlDialog.ActionListener() {
                        @Override
                        public void onAction() {
                        }
                    }).show(getFragmentManager(), "tips");
                }
            }

            @Override
            public void onError(String code, String message, Throwable tr) {
                dismissProgress();
                // Unlike the other error handlers, this one shows nothing when the message is
                // blank.
                if (StringUtils.isNotBlank(message)) {
                    showToast(message + code);
                }
            }
        });
    }

    private void login(String userName, String userPwd) {
        new LoginApi().login(userName, userPwd, new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                handleLoginData((LoginData) result);
            }

            void handleLoginData(LoginData loginData) {
                // Progress ends here, before the user-info and home-URL requests, so those later
                // steps run without a spinner.
                dismissProgress();
                // A null result leaves the user on this screen with no message.
                if (loginData != null) {
                    UserSession.saveLogin(loginData, userName, userPwd);
                    // Only loadUserInfo carries the chain on to the home page. The device upload
                    // and the UUID save run on their own, and their outcome does not affect
                    // navigation.
                    uploadDeviceInfo(loginData.getYcuserId(), loginData.getYcusername());
                    CookieSyncer.syncLoginCookies(LoginActivity.this);
                    loadUserInfo();
                    scheduleUuidSave();
                }
            }

            @Override
            public void onError(String code, String message, Throwable tr) {
                dismissProgress();
                showToast(message + code);
            }
        });
    }

    /**
     * Reports the value from PhoneInfoHelper.getPhoneNumber together with the logged-in account.
     * Both callbacks ignore the outcome, so a failure here never blocks login.
     */
    private void uploadDeviceInfo(String ycUserId, String ycUsername) {
        String deviceId = new PhoneInfoHelper(this).getPhoneNumber();
        new VersionApi().uploadDeviceInfo(deviceId, ycUserId, ycUsername, new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                handleUploadResult((Boolean) result);
            }

            public void handleUploadResult(Boolean res) {
            }

            @Override
            public void onError(String code, String message, Throwable tr) {
            }
        });
    }

    private void restoreRegisterCheckbox() {
        registerReadRadio.setChecked(SPUtils.getInstance().getBoolean("user_register_read_radio", false));
        // The stored state is applied before the listener is attached, so restoring it does not
        // write the preference back.
        registerReadRadio.setOnCheckedChangeListener((buttonView, isChecked) -> saveRegisterReadState(buttonView, isChecked));
    }

    /**
     * Prefills the credentials cached by an earlier login. The delete icon is shown by hand
     * because initViews calls this before bindListeners2 adds the watcher that normally toggles
     * it.
     */
    private void restoreSavedAccount() {
        String savedUserName = CacheManager.getInstance().getString("user_name");
        String savedUserPwd = CacheManager.getInstance().getString("user_pwd");
        if (!TextUtils.isEmpty(savedUserName)) {
            mLoginUserName.setText(savedUserName);
            mLoginUserNameDelete.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(savedUserPwd)) {
            mLoginUserPwd.setText(savedUserPwd);
        }
    }

    private void bindListeners2() {
        mLoginUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible for any non-empty username and gone when the field is
                // empty, including right after the clear icon itself empties it.
                mLoginUserNameDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // Tapping the background container hides the soft keyboard.
        mScrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(LoginActivity.this);
            }
        });

    }

    /**
     * Both fields are trimmed first, so input made only of spaces counts as empty. The checks run
     * in order (username, password, agreement), and the first failure shows its toast and stops.
     * Progress is shown only when all pass, and the callbacks of the account check dismiss it
     * later.
     */
    private void submitLogin() {
        String userName = this.mLoginUserName.getText().toString().trim();
        String userPwd = this.mLoginUserPwd.getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            showToast("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(userPwd)) {
            showToast("密码不能为空");
            return;
        }
        if (!registerReadRadio.isChecked()) {
            showToast("请先勾选同意用户协议！");
            return;
        }
        showProgress();
        checkAccount(userName, userPwd);
    }

    private void setupStatusBar() {
        // A white status bar is paired with dark icons so the icons stay visible against it.
        StatusBarHelper.applyStatusBarColor(this, Color.parseColor("#FFFFFF"), 0);
        StatusBarHelper.setDarkStatusBarIcons(this);
    }

    /**
     * The eye icon's selected state means visible: selected shows plain text and unselected masks
     * it. onClickView flips the selection before calling this method.
     */
    private void togglePasswordVisible() {
        if (mLoginUserPwdVisible.isSelected()) {
            mLoginUserPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mLoginUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the caret after the last character once the transformation has been swapped.
        mLoginUserPwd.setSelection(mLoginUserPwd.getText().length());
    }

    /**
     * Second stage after login. The profile is saved, the team-performance flag becomes "1" or "0"
     * for the cookie, and then the home page is opened. The request carries the push client id
     * stored in preferences.
     */
    private void loadUserInfo() {
        new UserRepository().loadUserInfo(new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                handleUserInfo((UserInfoData) result);
            }

            void handleUserInfo(UserInfoData userInfoData) {
                UserSession.saveUserInfo(userInfoData);
                CookieSyncer.saveTeamSalesCookies(LoginActivity.this, userInfoData.getShowTeamPerformance() ? "1" : "0", userInfoData.getSalesType());
                openWebHome();
            }

            @Override
            public void onError(String code, String message, Throwable tr) {
                // On failure only a toast appears. The session is already saved, but the screen
                // stays on login.
                Toast.makeText(LoginActivity.this, message + code, Toast.LENGTH_SHORT).show();
            }
        }, SPUtils.getInstance().getString("getui_client_id"));
    }

    /**
     * Started only from checkAppUpdate, after that method has filled AppConfig with the update
     * details.
     */
    private void showUpdateDialog() {
        Intent intent = new Intent(this, UpdateDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Startup step reached after the permission check. On success the fetched text goes into
     * OaidHelper.certContent. onLoginSuccess runs on both success and error, so a failed fetch
     * only leaves that field unchanged.
     */
    private void loadAppConfig() {
        new VersionApi().getCertContent(new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                handleConfig((String) result);
            }

            void handleConfig(String config) {
                OaidHelper.certContent = config;
                onLoginSuccess();
            }

            @Override
            public void onError(String code, String message, Throwable tr) {
                onLoginSuccess();
            }
        });
    }

    private void initPush() {
        // The push service is initialised first, then the intent service class is registered on
        // the same application context.
        PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);
    }

    /**
     * Starts a location request and logs a readable report either way. On failure it also stops
     * location and sends an error log whose detail is the JSON of LocationParams built from the
     * result. On success it hands the result to LocationHelper.saveLocation and does not stop
     * location.
     */
    private void startLocationReport() {
        LocationHelper.getInstance().startLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationFailure(AMapLocation aMapLocation) {
                StringBuffer sb = new StringBuffer();
                sb.append("定位失败" + "\n");
                sb.append("用户：" + CacheManager.getInstance().getString("user_name") + "\n");
                sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                sb.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                sb.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
                sb.append("***定位质量报告***").append("\n");
                sb.append("* WIFI开关：").append(aMapLocation.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                sb.append("* GPS状态：").append(LocationHelper.getGPSStatusString(aMapLocation.getLocationQualityReport().getGPSStatus())).append("\n");
                sb.append("* 网络类型：" + aMapLocation.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + aMapLocation.getLocationQualityReport().getNetUseTime()).append("\n");
                LogUtil.d("定位信息：" + sb.toString());
                LocationHelper.stopLocation();
                LogReporter.reportLog("BDTE00006", "error", "", getClass().getName(), "地图定位失败", new LogPayload.LogPayloadBuilder().setDetail(new Gson().toJson(LocationParams.fromLocation(aMapLocation))).setUrl("").build().toJsonString());
            }

            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                StringBuffer sb = new StringBuffer();
                sb.append("定位成功" + "\n");
                sb.append("用户：" + CacheManager.getInstance().getString("user_name") + "\n");
                sb.append("经    度    : " + aMapLocation.getLongitude()).append("\n");
                sb.append("纬    度    : " + aMapLocation.getLatitude()).append("\n");
                sb.append("省            : " + aMapLocation.getProvince()).append("\n");
                sb.append("市            : " + aMapLocation.getCity()).append("\n");
                sb.append("城市编码 : " + aMapLocation.getCityCode()).append("\n");
                sb.append("区            : " + aMapLocation.getDistrict()).append("\n");
                sb.append("区域 码   : " + aMapLocation.getAdCode()).append("\n");
                sb.append("地    址    : " + aMapLocation.getAddress()).append("\n");
                sb.append("***定位质量报告***").append("\n");
                sb.append("* WIFI开关：").append(aMapLocation.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                sb.append("* GPS状态：").append(LocationHelper.getGPSStatusString(aMapLocation.getLocationQualityReport().getGPSStatus())).append("\n");
                sb.append("* GPS星数：").append(aMapLocation.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + aMapLocation.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + aMapLocation.getLocationQualityReport().getNetUseTime()).append("\n");
                LogUtil.d("定位信息：" + sb.toString());
                LocationHelper.saveLocation(aMapLocation);
            }
        });
    }

    /**
     * Last step of login: fetches the home URL, opens it in WebViewActivity and finishes this
     * activity so that back does not return to the login form. On error the progress ends and the
     * user stays here.
     */
    private void openWebHome() {
        new LoginApi().getHomeUrl(new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                handleWebUrl((String) result);
            }

            void handleWebUrl(String url) {
                dismissProgress();
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String code, String message, Throwable tr) {
                dismissProgress();
                Toast.makeText(LoginActivity.this, message + code, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Defers the UUID write to a later message on the current thread's looper. new Handler()
     * throws when the thread has no looper; the catch prints that error and the UUID is then not
     * saved.
     */
    private void scheduleUuidSave() {
        try {
            android.os.Handler handler = new android.os.Handler();
            handler.post(() -> saveUuidToDatabase());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getTitleLayoutId() {
        // Returns -1 in place of a title layout id; only getBodyLayoutId names a real layout.
        return -1;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * The saved account is restored before listeners exist, which is why restoreSavedAccount sets
     * the icon itself. On M and later, if any of the four permissions is missing, all four are
     * requested with code 200 and loadAppConfig waits for onRequestPermissionsResult. Otherwise,
     * and always below M, loadAppConfig runs at once. The checkbox is restored last.
     */
    @Override
    protected void initViews() {
        setupStatusBar();
        restoreSavedAccount();
        bindListeners2();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, requiredPermissions[0]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, requiredPermissions[1]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, requiredPermissions[2]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, requiredPermissions[3]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(requiredPermissions, 200);
            } else {
                loadAppConfig();
            }
        } else {
            loadAppConfig();
        }
        restoreRegisterCheckbox();
    }

    @Override
    protected void bindListeners() {
    }

    /**
     * Compares the installed version code with the server's. Only a non-empty remote code that is
     * strictly greater opens the update dialog: installed 104 with remote "105" opens it, remote
     * "104" does not. A non-numeric code makes Integer.parseInt throw NumberFormatException inside
     * the callback. Errors are ignored.
     */
    public void checkAppUpdate() {
        int currentVersionCode = AppVersionHelper.getVersionCode(this);
        new VersionApi().checkVersion(new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                handleVersion((VersionBean) result);
            }

            void handleVersion(VersionBean versionBean) {
                if (!TextUtils.isEmpty(versionBean.getVersionCode())) {
                    int remoteVersionCode = Integer.parseInt(versionBean.getVersionCode());
                    if (remoteVersionCode > currentVersionCode) {
                        AppConfig.downloadedBytes = AppVersionHelper.getVersionCode(LoginActivity.this);
                        AppConfig.totalBytes = Integer.parseInt(versionBean.getVersionCode());
                        AppConfig.updateContent = versionBean.getUpgradeInfo();
                        // Forced update is true only for the exact string "1".
                        AppConfig.forceUpdate = "1".equals(versionBean.getUpdateFag());
                        // A blank path gives an empty URL, and a path starting with http is used
                        // as it is. Any other path is treated as relative and prefixed with the
                        // fixed mall host.
                        String url = StringUtils.isNotBlank(versionBean.getPath())
                                ? (versionBean.getPath().startsWith("http") ? versionBean.getPath() : "https://mall.medstore.example" + versionBean.getPath())
                                : "";
                        AppConfig.apkUrl = url;
                        showUpdateDialog();
                    }
                }
            }

            @Override
            public void onError(String code, String message, Throwable tr) {
            }
        });
    }

    /**
     * Called from loadAppConfig on both outcomes, so it runs at startup before any credentials are
     * submitted. AppConstants is initialised first, then the update check, push setup and location
     * report are started in that order.
     */
    public void onLoginSuccess() {
        AppConstants.init(this);
        ClientInfo.getInstance().setTraderName(ClientInfo.getInstance().getTraderName());
        checkAppUpdate();
        initPush();
        startLocationReport();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * Dispatches by view id. Only the four policy items set url, and each does so only when
     * ClickGuard.canClick allows it. Every other id leaves url null, which openUserAgreement
     * ignores.
     */
    public void onClickView(View view) {
        String url = null;
        switch (view.getId()) {
            case R.id.login_user_name_delete:
                mLoginUserName.setText("");
                break;
            case R.id.login_user_pwd_visible:
                // The selection is flipped first because togglePasswordVisible reads the new
                // state.
                mLoginUserPwdVisible.setSelected(!mLoginUserPwdVisible.isSelected());
                togglePasswordVisible();
                break;
            case R.id.login_submit_bt:
                submitLogin();
                break;
            case R.id.login_change_pwd:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "https://m.medstore.example/find_pswBD.html");
                startActivity(intent);
                break;
            case R.id.bd_permission_list:
                if (ClickGuard.canClick()) {
                    url = "https://m.medstore.example/h5v2/apps/frontendMaps/#/maps?pageId=107241&type=1";
                    break;
                }
                break;
            case R.id.bd_private_item:
                if (ClickGuard.canClick()) {
                    url = "https://m.medstore.example/h5v2/apps/frontendMaps/#/maps?pageId=107242&type=1";
                    break;
                }
                break;
            case R.id.bd_personal_info_list:
                if (ClickGuard.canClick()) {
                    url = "https://m.medstore.example/h5v2/apps/frontendMaps/#/maps?pageId=107243&type=1";
                    break;
                }
                break;
            case R.id.bd_privacy_policy:
                if (ClickGuard.canClick()) {
                    url = "https://m.medstore.example/h5v2/apps/frontendMaps/#/maps?pageId=107240&type=1";
                    break;
                }
                break;
            default:
                break;
        }
        openUserAgreement(url);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are read by position against requiredPermissions, and requestCode is not
        // checked.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 1) {
            // Only warn when both fine and coarse location are denied
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                showToast("定位权限获取失败，部分功能可能无法正常使用");
            }
        }
        // loadAppConfig runs only when at least three results arrive, whether or not anything was
        // granted. If phone state is denied, a dialog is shown whose action finishes the activity,
        // while config loading still starts underneath it.
        if (grantResults.length > 2) {
            if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                LoginControlDialog.newInstance(LoginControlDialog.Mode.TIP, "获取设备信息失败，应用不能正常运行，请在系统设置中开启此权限", new LoginControlDialog.ActionListener() {
                    @Override
                    public void onAction() {
                        finish();
                    }
                }).show(getFragmentManager(), "device");
            }
            loadAppConfig();
        }
        // A denied storage permission only shows a warning toast; nothing else changes.
        if (grantResults.length > 3 && grantResults[3] != PackageManager.PERMISSION_GRANTED) {
            showToast("SD卡权限获取失败，更新功能可能无法正常使用");
        }
    }
}
