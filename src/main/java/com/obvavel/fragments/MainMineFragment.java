/*
 * Shows the signed-in user's profile on a pull-to-refresh screen. initViews paints any cached
 * profile and the installed H5 module versions. A pull-down then fetches fresh data through
 * UserRepository, repaints it and saves it through UserSession. View fields are filled by the
 * fragment's ButterKnife binding, and clicks on the logout and password rows arrive at
 * onViewClicked.
 */
package com.obvavel.fragments;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zenlavel.android.common.Strings;
import com.zenlavel.android.net.ApiListener;
import com.obvavel.LoginActivity;
import com.obvavel.R;
import com.obvavel.WebViewActivity;
import com.obvavel.api.aftersale.UserRepository;
import com.obvavel.api.data.UserInfoData;
import com.obvavel.config.H5ModuleManager;
import com.obvavel.services.AppVersionHelper;
import com.obvavel.util.CacheManager;
import com.obvavel.util.ContextInitializer;
import com.obvavel.util.StringUtils;
import com.obvavel.util.UserSession;

import java.util.List;
import java.util.Map;

public class MainMineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

  ScrollView scrollView;
  SwipeRefreshLayout swipeRefreshLayout;
  TextView name;
  TextView type;
  TextView job;
  TextView area;
  TextView time;
  TextView phone;
  TextView version;
  TextView modifyPwd;
  TextView logout;
  TextView tvStation;
  TextView tvH5Version;

  /**
   * data must be non-null, because every getter is called without a check. initViews therefore
   * skips this call on a cache miss.
   */
  private void showUserInfo(UserInfoData data) {

    name.setText(data.getBdName());
    type.setText(data.getCustTypeName());
    job.setText(data.getSalesTypeName());
    tvStation.setText(data.getStation());
    area.setText(data.getArea());
    time.setText(data.getRegisterTime());
    phone.setText(data.getMobile());
    String versionName = AppVersionHelper.getVersionName(getContext());
    version.setText(StringUtils.isEmpty(versionName) ? "" : versionName);
  }

  public static MainMineFragment newInstance() {
    return new MainMineFragment();
  }

  /**
   * Both callbacks stop the refresh spinner, so a pull ends whether the request succeeds or fails;
   * the value stored under getui_client_id is sent with the request.
   */
  private void loadUserInfo() {
    new UserRepository()
        .loadUserInfo(new ApiListener() {
          // Plain helper, not an ApiListener override: onSuccess casts its result to UserInfoData
          // and forwards it here, so the screen and the saved session are updated from the same
          // object.
          public void onUserInfo(UserInfoData data) {
            showUserInfo(data);
            UserSession.saveUserInfo(data);
            swipeRefreshLayout.setRefreshing(false);
          }

          @Override public void onError(String err, String message, Throwable t) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
          }

          @Override public void onSuccess(Object o) {
            onUserInfo((UserInfoData) o);
          }
        }, SPUtils.getInstance().getString("getui_client_id"));
  }

  /**
   * Builds a compact version label in which each known module directory adds a one-letter tag, its
   * installed version and a dash; for example dataStatistics at 3 and dcsoSignin at 5 give t3-q5-,
   * and a fixed suffix follows. With no module directories the label keeps its layout text, and
   * any exception hides it.
   */
  private void loadH5Version() {
    try {
      StringBuffer sbInstalledVersion = new StringBuffer();
      Map<String, Integer> installedVersions =
          H5ModuleManager.getInstance(getActivity()).readInstalledVersions();
      List<String> listH5ModuleDirs =
          H5ModuleManager.listModuleDirs(PathUtils.getInternalAppFilesPath() + "/h5root/modules/");

      if (listH5ModuleDirs == null || listH5ModuleDirs.size() <= 0) {
        return;
      }

      if (listH5ModuleDirs.contains("dataStatistics")) {
        sbInstalledVersion.append("t" + installedVersions.get("dataStatistics")+ "-");
      }

      if (listH5ModuleDirs.contains("dcsoSignin")) {
        sbInstalledVersion.append("q" + installedVersions.get("dcsoSignin")+ "-");
      }

      // When neither known module is present the buffer is empty and only the fixed suffix is
      // shown.
      if (!Strings.isNullOrEmpty(sbInstalledVersion.toString())){
        tvH5Version.setText(sbInstalledVersion.toString()+"2024-09-23 14:47:34");
      }else {
        tvH5Version.setText("2024-09-23 14:47:34");
      }
    } catch (Exception e) {
      tvH5Version.setVisibility(View.GONE);
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_main_mine;
  }

  @Override protected void initViews(View root) {
    swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_red));
    swipeRefreshLayout.setOnRefreshListener(this);
    // Pull-to-refresh is enabled only while the scroll view is at its top, so a downward drag
    // partway through the content scrolls the page instead of starting a refresh.
    scrollView.getViewTreeObserver().addOnScrollChangedListener(
        new ViewTreeObserver.OnScrollChangedListener() {
          @Override public void onScrollChanged() {
            swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
          }
        });
    // The profile cached under user_info gives an immediate display; fresh data is fetched only
    // when the user pulls to refresh.
    UserInfoData cached = (UserInfoData) CacheManager.getInstance().getObject("user_info");
    if (cached != null) {
      showUserInfo(cached);
    }

    loadH5Version();
  }

  @Override protected void loadData() {
  }

  @Override public void onRefresh() {
    loadUserInfo();
  }

  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.logout) {
      ContextInitializer.clearLoginState(getContext());
      // CLEAR_TASK together with NEW_TASK starts login in a fresh task with the old back stack
      // removed, so Back cannot return to signed-in screens; finish also ends this activity.
      Intent login = new Intent(getActivity(), LoginActivity.class);
      login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(login);
      getActivity().finish();
    } else if (id == R.id.modifyPwd) {
      // Opens the password change page in WebViewActivity, which reads the address from the url
      // extra.
      Intent repwd = new Intent(getActivity(), WebViewActivity.class);
      repwd.putExtra("url", "https://m.pharmacy-mall.example/find_pswBD.html");
      startActivity(repwd);
    }
  }
}
