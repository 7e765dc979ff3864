/*
 * Lets the user pick a three-level address (province, city, district) across three tabs.
 * `initIntentData` reads the preselected levels, then `initViews` fills any gaps with "请选择"
 * placeholders and builds one `AddressOptFragment` with its own `NewAddressOptAdapter` per level.
 * `currentPage` follows the visible tab, and `onAddressSelected` uses it to store the choice,
 * reset every lower level, and either move to the next tab or return the joined names as the
 * result. `onCreate` must call `initIntentData` before `initViews`, because `initAddresses` relies
 * on the array built from the intent.
 */
package com.obvavel.aftersales;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.ToastUtils;
import com.obvavel.BaseActivity;
import com.obvavel.R;
import com.obvavel.adapter.NewAddressOptAdapter;
import com.obvavel.bean.AddressOptBean;
import com.obvavel.widget.FixedDurationScroller;
import com.obvavel.widget.ViewPagerSlide;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AddressOptActivity extends BaseActivity implements NewAddressOptAdapter.AddressSelectListener {
    /**
     * These three views are assigned by `AddressOptActivity_ViewBinding` when `ButterKnife.bind`
     * runs.
     */
    TextView mAddressOptTitle;
    TabLayout mAddressOptTabLayout;
    ViewPagerSlide mAddressOptViewPager;

    private int requestCode;
    private String address;
    private String title;
    private int addressType;
    private AddressOptBean provinceData;
    private AddressOptBean cityData;
    private AddressOptBean countryData;
    /**
     * Index of the selected tab. It starts at 0 and changes only in `onPageSelected`.
     */
    private int currentPage;
    private final int tabCount = 3;

    /*地址集合*/
    private AddressOptBean[] addresses;
    /**
     * One adapter per tab, in the same order as `addresses`. `onAddressSelected` marks the
     * selection through it.
     */
    private NewAddressOptAdapter[] adapters = new NewAddressOptAdapter[tabCount];
    private String street;
    private AddressPagerAdapter pagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int selectType = 0;
    private int noAllCountry = 0;
    private boolean openLocation;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    public AMapLocationClient locationClient = null;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_address_opt;
    }

    @Override
    protected void initViews() {
        // 添加信息
        initAddresses();
        if (!TextUtils.isEmpty(title)) {
            mAddressOptTitle.setText(title);
        }
        initPagers();
    }

    @Override
    public void initIntentData() {
        Intent intent = getIntent();
        // `requestCode` is later passed to `setResult` as the result code.
        requestCode = intent.getIntExtra("requestCode", 0);
        address = intent.getStringExtra("address");
        selectType = intent.getIntExtra("selectType", 0);
        noAllCountry = intent.getIntExtra("no_all_country", 0);
        openLocation = intent.getBooleanExtra("is_open_location", false);
        title = intent.getStringExtra("title");
        addressType = intent.getIntExtra("type", 0);
        // A failed cast is printed and ignored, which leaves the levels not read yet as null.
        try {
            provinceData = (AddressOptBean) intent.getSerializableExtra("province_data");
            cityData = (AddressOptBean) intent.getSerializableExtra("city_data");
            countryData = (AddressOptBean) intent.getSerializableExtra("country_data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Allocated here only for a caller that passes the levels; otherwise initAddresses fills
        // all three slots with placeholders.
        if (addresses == null && provinceData != null) {
            addresses = new AddressOptBean[3];
        }
        if (provinceData != null) {

            addresses[0] = provinceData;
        }
        if (provinceData != null) {

            addresses[1] = cityData;
        }
        if (provinceData != null) {

            addresses[2] = countryData;
        }

    }

    /**
     * Overwrites each slot from `start` to the end with a placeholder whose code is "-1" and whose
     * name is "请选择".
     */
    private void fillEmptyAddresses(int start) {
        for (int i = start; i < tabCount; i++) {
            AddressOptBean addressBean = new AddressOptBean("-1", "请选择");
            addresses[i] = addressBean;
        }
    }

    /**
     * 初始化地址信息
     */
    private void initAddresses() {
        // initIntentData creates the array only when province data came in; without it every slot
        // gets a placeholder. A passed slot that is still null also gets a placeholder, so
        // setupPagers can read its name.
        if (addresses == null) {
            addresses = new AddressOptBean[tabCount];
            fillEmptyAddresses(0);
        } else if (addresses.length < tabCount) {
            fillEmptyAddresses(addresses.length);
        }
        // Covers a caller that passed a province but a null city or district.
        for (int i = 0; i < addresses.length; i++) {
            if (addresses[i] == null) {
                addresses[i] = new AddressOptBean("-1", "请选择");
            }
        }
    }

    private void initPagers() {
        setupPagers();
        setupViewPager();
    }

    private void setupPagers() {
        pagerAdapter = new AddressPagerAdapter(getSupportFragmentManager());
        // Each level starts with an empty list. Its fragment is configured with a parent code: "0"
        // for the first level, and the previous level's code otherwise. For example, the district
        // tab gets `addresses[1].getInfoCode()`.
        for (int index = 0; index < addresses.length; index++) {
            adapters[index] = new NewAddressOptAdapter(new ArrayList(), this, this);
            AddressOptFragment fragment = new AddressOptFragment();
            fragment.setAdapter(adapters[index]);
            // The tab title is the level's current name, so preselected levels show their names
            // and the others show "请选择".
            pagerAdapter.addFragment(fragment, addresses[index].getInfoName());
            //第index页的父级ID
            fragment.configure(index > 0 ? addresses[index - 1].getInfoCode() : "0", index, addresses[index], false);
        }
    }

    private void setupViewPager() {
        // The scroller is swapped before the adapter is set, so every tab change uses it.
        disableViewPagerScroll();
        // With sliding turned off, the tabs and `setCurrentItem` are the only ways to change
        // pages.
        mAddressOptViewPager.setSlide(false);
        // With three pages, a limit of 2 keeps every page created, whichever tab is shown.
        mAddressOptViewPager.setOffscreenPageLimit(2);
        mAddressOptViewPager.setAdapter(pagerAdapter);
        mAddressOptTabLayout.setupWithViewPager(mAddressOptViewPager);
        // The listener is kept in a field so that `close()` can remove it.
        mAddressOptViewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    // Replaces the ViewPager's internal scroller field with a custom scroller
    private void disableViewPagerScroll() {
        Field mScroll = null;
        try {
            mScroll = ViewPager.class.getDeclaredField("mScroller");
            mScroll.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(mAddressOptViewPager.getContext());
            mScroll.set(mAddressOptViewPager, scroller);

        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException exception) {

        }
    }

    @Override
    public void onAddressSelected(AddressOptBean addressBean) {
        // The choice replaces the placeholder on the current level and is marked in that tab's
        // list.
        addresses[currentPage] = addressBean;
        adapters[currentPage].setSelected(addressBean);
        mAddressOptTabLayout.getTabAt(currentPage).setText(addressBean.getInfoName());
        // Every lower level is reset to a placeholder and reconfigured. The next level uses the
        // new choice's code as its parent, and deeper levels get the placeholder's own "-1". For
        // example, picking a province on tab 0 points tab 1 at that province and resets tab 2.
        for (int i = currentPage + 1; i < addresses.length; i++) {
            AddressOptBean allAddressBean = new AddressOptBean("-1", "请选择");
            addresses[i] = allAddressBean;
            mAddressOptTabLayout.getTabAt(i).setText(allAddressBean.getInfoName());
            ((AddressOptFragment) pagerAdapter.fragments.get(i)).configure(i == (currentPage + 1) ? addresses[currentPage].getInfoCode() : addresses[i].getInfoCode(), i, allAddressBean, true);
        }
        // A pick on the last tab (2 + 1 >= 3) returns the result; any other pick moves to the next
        // tab.
        if (currentPage + 1 >= addresses.length) {
            //返回结果
            returnResult();
        } else {
            //切换
            mAddressOptViewPager.setCurrentItem(currentPage + 1, true);
        }

    }

    @Override
    protected void bindListeners() {

    }

    public void returnResult() {
        Intent intent = new Intent();
        StringBuilder resultBuilder = new StringBuilder();
        // The result keeps only levels for which `isInfoCodeBiggerO()` holds and whose code is not
        // "-2", joined by spaces. Three such levels give "Province City District".
        for (int i = 0; i < addresses.length; i++) {
            AddressOptBean address = addresses[i];
            if (address.isInfoCodeBiggerO() && !address.getInfoCode().equals("-2")) {
                resultBuilder.append(address.getInfoName()).append(" ");
            }
        }

        // If no level qualifies, a toast is shown and the picker stays open.
        if (TextUtils.isEmpty(resultBuilder.toString().trim())) {
            ToastUtils.showLong("区域未填写");
            return;
        }
        //返回
        intent.putExtra("result", resultBuilder.toString().trim());
        // Each bean is sent with its level, including placeholders for levels that were not
        // chosen.
        intent.putExtra("province", addresses[0]);
        intent.putExtra("city", addresses[1]);
        intent.putExtra("district", addresses[2]);
        intent.putExtra("street", street);
        setResult(requestCode, intent);
        close();
    }

    public void onClickView(View v) {
        switch (v.getId()) {
            // Both the close button and the empty area close the picker without a result.
            case R.id.address_opt_close_btn:
            case R.id.address_opt_empty_view:
                close();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_opt);
        // Binding comes before `initViews` because `initViews` uses the bound views.
        ButterKnife.bind(this);
        initIntentData();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the exit runs through `close()` and its custom transition.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The page listener is removed before finishing, and the enter and exit animations are applied
     * after `finish()`.
     */
    private void close() {
        if (mAddressOptViewPager != null) {
            mAddressOptViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        finish();
        overridePendingTransition(R.anim.collect_activity_in, R.anim.collect_activity_out);
    }

    class AddressPagerAdapter extends FragmentPagerAdapter {
        /**
         * `onAddressSelected` reads this list directly to reconfigure lower levels. `addFragment`
         * keeps it the same length as `titles`, which sets the page count.
         */
        private final List<AddressOptFragment> fragments = new ArrayList();
        private List<String> titles = new ArrayList<String>();

        public AddressPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        public void addFragment(AddressOptFragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
