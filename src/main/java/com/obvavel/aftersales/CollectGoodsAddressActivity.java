/*
 * Runs a four-level address picker in which each level is one tab and one pager page, backed by
 * its own CollectGoodsAddressFragment and CollectGoodsAddressAdapter. Choices live in
 * addressOptions, one entry per level, seeded from the intent's "array" extra and padded with
 * placeholder entries whose code is "-1". Picking an address on the current page stores it, resets
 * every later level to a placeholder, reloads the next level's children under the new code and
 * moves forward. Reaching the last level, or a fragment finding nothing below a choice, ends in
 * submitResult, which returns the joined names and the options array. initIntentData has to run
 * before initViews for prefilled options to appear.
 */
package com.obvavel.aftersales;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.obvavel.BaseActivity;
import com.obvavel.R;
import com.obvavel.adapter.CollectGoodsAddressAdapter;
import com.obvavel.bean.AddressOptBean;
import com.obvavel.db.address.dbbean.AddressBean;
import com.obvavel.widget.FixedDurationScroller;
import com.obvavel.widget.ViewPagerSlide;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectGoodsAddressActivity extends BaseActivity implements CollectGoodsAddressAdapter.AddressSelectListener {
    TextView mCollectGoodsAddressTitle;
    TabLayout mCollectGoodsAddressTabLayout;
    ViewPagerSlide mCollectGoodsAddressViewPager;
    private final int levelCount = 4; // 地址层级
    private AddressPagerAdapter pagerAdapter;
    /**
     * One adapter per level, indexed like addressOptions; each adapter reports clicks back to this
     * activity through onAddressSelected.
     */
    private CollectGoodsAddressAdapter[] adapters = new CollectGoodsAddressAdapter[levelCount];
    /**
     * Entry i is the choice at level i. Code "-1" marks a level not yet chosen, and "-2" marks the
     * opt-out entry the fragment offers at the last level.
     */
    private AddressOptBean[] addressOptions;
    /**
     * Read from the intent and passed back to setResult as the result code.
     */
    private int requestCode = 0;
    private String title;
    /**
     * Kept in step with the pager by onPageSelected, so onAddressSelected writes each choice into
     * the level that is on screen.
     */
    private int currentPage = 0;
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.collect_goods_address_activity_layout;
    }

    @Override
    public void initIntentData() {
        Intent intent = getIntent();
        requestCode = intent.getIntExtra("requestCode", 0);
        title = intent.getStringExtra("title");
        // The extra is read as Object[] and each element is cast, so the intent array's length
        // sets addressOptions' length here; ensureOptionsCapacity pads it later.
        Object[] array = (Object[]) intent.getSerializableExtra("array");
        if (array != null) {
            if (addressOptions == null) addressOptions = new AddressOptBean[array.length];
            for (int i = 0; i < array.length; i++) {
                AddressOptBean addressOptBean = (AddressOptBean) array[i];
                addressOptions[i] = addressOptBean;
            }
        }
    }

    @Override
    public void initViews() {
        ensureOptionsCapacity();
        if (!TextUtils.isEmpty(title)) mCollectGoodsAddressTitle.setText(title);
        initPages();
        titleStub.setVisibility(View.GONE);
    }

    /**
     * Gives addressOptions at least levelCount entries. A null array becomes four placeholders. A
     * shorter array is copied up and padded: for example, two prefilled entries keep indices 0 and
     * 1 and get placeholders at 2 and 3. A longer array is left as it is.
     */
    private void ensureOptionsCapacity() {
        if (addressOptions == null) {
            addressOptions = new AddressOptBean[levelCount];
            fillPlaceholders(0);
        } else if (addressOptions.length < levelCount) {
            int oldLength = addressOptions.length;
            addressOptions = Arrays.copyOf(addressOptions, levelCount);
            fillPlaceholders(oldLength);
        }
    }

    private void fillPlaceholders(int startIndex) {
        for (int i = startIndex; i < levelCount; i++)
            addressOptions[i] = new AddressOptBean("-1", "请选择");
    }

    private void initPages() {
        createFragments();
        setupViewPager();
    }

    /**
     * Builds one page per non-null option and starts loading each level's list. Level 0 lists
     * children of "0", and level i lists children of option i-1's code. For example, with codes
     * [11, 1101, -1, -1], levels 1 and 2 query under 11 and 1101, while level 3 gets "-1" and
     * shows an empty list. autoSubmit is false here, so an empty prefilled last level does not
     * close the screen on opening.
     */
    private void createFragments() {
        pagerAdapter = new AddressPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < addressOptions.length; i++) {
            adapters[i] = new CollectGoodsAddressAdapter(new ArrayList<>(), this, this);
            CollectGoodsAddressFragment fragment = new CollectGoodsAddressFragment();
            fragment.setAdapter(adapters[i]);
            AddressOptBean addressOption = addressOptions[i];
            if (addressOption != null) {
                pagerAdapter.addFragment(fragment, addressOption.getInfoName());
                String parentCode = (i > 0) && addressOptions[i - 1] != null ? addressOptions[i - 1].getInfoCode() : "0";
                fragment.loadChildren(parentCode, i, addressOption, false);
            }
        }
    }

    private void setupViewPager() {
        replaceViewPagerScroller();
        mCollectGoodsAddressViewPager.setSlide(false);
        // Keeps up to two pages on either side of the current one attached, so nearby level pages
        // keep their fragments while moving between levels.
        mCollectGoodsAddressViewPager.setOffscreenPageLimit(2);
        mCollectGoodsAddressViewPager.setAdapter(pagerAdapter);
        // Tabs take their initial text from getPageTitle. Later label changes are written to the
        // tabs directly in onAddressSelected and are not stored in the adapter's titles.
        mCollectGoodsAddressTabLayout.setupWithViewPager(mCollectGoodsAddressViewPager);
        mCollectGoodsAddressViewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });
    }

    @Override
    protected void bindListeners() {
    }

    /**
     * Called by the current level's adapter. Example: choosing city 1101 on page 1 stores it, sets
     * tabs 2 and 3 back to the placeholder, reloads page 2 under 1101 with autoSubmit on, clears
     * page 3 and scrolls to page 2. A choice on page 3 skips the loop and submits at once.
     */
    @Override
    public void onAddressSelected(AddressBean addressBean) {
        addressOptions[currentPage] = new AddressOptBean(addressBean.code, addressBean.name);
        adapters[currentPage].setSelected(addressOptions[currentPage]);
        mCollectGoodsAddressTabLayout.getTabAt(currentPage).setText(addressBean.name);
        // Later options are reset before their parent code is taken. Only the next level gets the
        // new code; levels beyond it get their own fresh "-1" and are emptied.
        for (int i = currentPage + 1; i < addressOptions.length; i++) {
            addressOptions[i] = new AddressOptBean("-1", "请选择");
            mCollectGoodsAddressTabLayout.getTabAt(i).setText(addressOptions[i].getInfoName());
            // Reads the pager adapter's private fragment list, which the enclosing class can
            // access.
            CollectGoodsAddressFragment fragment = (CollectGoodsAddressFragment) pagerAdapter.fragments.get(i);
            String parentCode = i == (currentPage + 1) ? addressOptions[currentPage].getInfoCode() : addressOptions[i].getInfoCode();
            fragment.loadChildren(parentCode, i, addressOptions[i], true);
        }
        if (currentPage + 1 < addressOptions.length) mCollectGoodsAddressViewPager.setCurrentItem(currentPage + 1, true);
        else submitResult();
    }

    private void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.collect_activity_in, R.anim.collect_activity_out);
    }

    /**
     * Swaps the pager's scroller (support ViewPager's private mScroller) by reflection for a fixed
     * scroll duration; if the field is absent the default scroller stays and errors are ignored.
     */
    private void replaceViewPagerScroller() {
        try {
            Field vpSlideField = ViewPager.class.getDeclaredField("mScroller");
            vpSlideField.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(mCollectGoodsAddressViewPager.getContext());
            vpSlideField.set(mCollectGoodsAddressViewPager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }
    }

    /**
     * Joins the names of the chosen levels with spaces, leaving out entries that fail
     * isInfoCodeBiggerO and the "-2" opt-out; for example, a province, city, district and opt-out
     * give three names. If nothing is left, it shows a toast and keeps the screen open. Otherwise
     * it returns the text as "result" and the options from getSelectedOptions as "array", then
     * closes.
     */
    public void submitResult() {
        Intent intent = new Intent();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < addressOptions.length; i++) {
            AddressOptBean bean = addressOptions[i];
            if (bean.isInfoCodeBiggerO() && !bean.getInfoCode().equals("-2"))
                result.append(bean.getInfoName()).append(" ");
        }
        if (TextUtils.isEmpty(result.toString().trim())) {
            ToastUtils.showLong("区域未填写");
        } else {
            intent.putExtra("result", result.toString().trim());
            intent.putExtra("array", getSelectedOptions());
            setResult(requestCode, intent);
            finish();
            overridePendingTransition(R.anim.collect_activity_in, R.anim.collect_activity_out);
        }
    }

    /**
     * When the fourth entry is the "-2" opt-out, returns a new array with only the first three. In
     * every other case it returns the addressOptions array itself.
     */
    public AddressOptBean[] getSelectedOptions() {
        AddressOptBean[] result;
        if (addressOptions.length == 4 && addressOptions[3].getInfoCode().equals("-2")) {
            result = new AddressOptBean[addressOptions.length - 1];
            System.arraycopy(addressOptions, 0, result, 0, result.length);
        } else {
            result = addressOptions;
        }
        return result;
    }

    /**
     * Both the close button and the empty area leave without setting a result.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.collect_goods_address_close_btn:
            case R.id.collect_goods_address_empty_view:
                finishWithAnimation();
                break;
        }
    }

    /**
     * Detaches the page listener added in setupViewPager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCollectGoodsAddressViewPager != null && pageChangeListener != null)
            mCollectGoodsAddressViewPager.removeOnPageChangeListener(pageChangeListener);
    }

    /**
     * Holds the level fragments and their first tab labels in two parallel lists filled by
     * addFragment. getItem returns the stored instance, so position i is the i-th fragment added
     * in createFragments.
     */
    class AddressPagerAdapter extends FragmentPagerAdapter {
        private final List<CollectGoodsAddressFragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public AddressPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(CollectGoodsAddressFragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Back is consumed and closes the picker with the same animation as the close button, without
     * a result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishWithAnimation();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
