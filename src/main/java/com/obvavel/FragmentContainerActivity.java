/*
 * Hosts one fragment chosen by the "pageFlag" intent extra. The status bar is made white with dark
 * icons, then the fragment is added to llFragmentContainer. Only "statistics" picks a fragment
 * (MainSalesFragment). A missing or empty flag, or a failed add, closes the activity.
 */
package com.obvavel;

import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;

import com.zenlavel.android.common.Strings;
import com.obvavel.fragments.BaseFragment;
import com.obvavel.fragments.MainSalesFragment;
import com.obvavel.util.StatusBarHelper;

public class FragmentContainerActivity extends BaseActivity {
    private String pageFlag;
    private BaseFragment fragment;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initViews() {
        readPageFlag();
        setupStatusBar();
        showFragment();
    }

    @Override
    protected boolean isStatisticsEnabled() {
        return false;
    }

    @Override
    protected void bindListeners() {
    }

    private void readPageFlag() {
        // Keeps pageFlag null when there is no intent; showFragment then finishes.
        if (null != (getIntent())) {
            pageFlag = getIntent().getStringExtra("pageFlag");
        }
    }

    private void showFragment() {
        if (Strings.isNullOrEmpty(pageFlag)) {
            finish();
            // The return stops the transaction from being built for a screen that is already
            // closing.
            return;
        }
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        if ("statistics".equals(pageFlag)) {
            fragment = MainSalesFragment.newInstance();
        }
        try {
            // commitAllowingStateLoss lets the add go through even after state was saved; any
            // exception here closes the screen instead of showing it empty.
            fm.add(R.id.llFragmentContainer, fragment).commitAllowingStateLoss();
        } catch (Exception ex){
            ex.printStackTrace();
            finish();
        }
    }

    private void setupStatusBar() {
        StatusBarHelper.applyStatusBarColor(this, Color.parseColor("#FFFFFF"),0);
        StatusBarHelper.setDarkStatusBarIcons(this);
    }

	@Override
	protected int getTitleLayoutId() {
		return -1;
	}
}
