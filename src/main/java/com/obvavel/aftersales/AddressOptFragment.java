/*
 * Shows one level of region options in a vertical RecyclerView and reports back to the host
 * activity when there is nothing left to choose. The host must call setAdapter before the view is
 * built and before configure runs, because both use the adapter. configure stores the parent id,
 * level, current selection and jump flag. Unless the parent id is the root marker, it then fetches
 * that level's options from RegionApi. Each response is mapped item by item into
 * AddressOptBean(key, value) and passed to updateOptions. updateOptions either fills the adapter
 * or, for an empty third level, ends the selection through AddressOptActivity.
 */
package com.obvavel.aftersales;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.zenlavel.android.net.ApiListener;
import com.obvavel.R;
import com.obvavel.adapter.NewAddressOptAdapter;
import com.obvavel.api.aftersale.RegionApi;
import com.obvavel.api.pair.KeyValue;
import com.obvavel.api.pair.KeyValueList;
import com.obvavel.api.pair.LabelValue;
import com.obvavel.api.pair.LabelValueList;
import com.obvavel.api.pair.NameValue;
import com.obvavel.api.pair.NameValueList;
import com.obvavel.bean.AddressOptBean;
import com.obvavel.fragments.BaseFragment;
import com.obvavel.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动选择
 */
public class AddressOptFragment extends BaseFragment {
    /**
     * Marker for "no parent chosen yet". configure clears the list instead of querying for it, and
     * shouldShowEmptyPage never returns true while it is set.
     */
    private final String ROOT_PARENT_ID = "-1";
    private final int MAX_LEVEL = 3;
    RecyclerView mRecyclerView;
    private NewAddressOptAdapter adapter;
    private String parentId;
    /**
     * Chooses the request in loadCurrentLevel. Level 2 loads the towns under parentId, and values
     * other than 0 to 2 load nothing.
     */
    private int level;
    private AddressOptBean selectedAddress;
    /**
     * When true, an empty town list closes the selection through the host activity instead of
     * showing an empty page.
     */
    private boolean jumpOnEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.collect_goods_address_fragment_layout;
    }

    @Override
    protected void initViews(View view) {
        // The adapter must already be set here, or the list is attached without one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onFragmentCreated() {

    }

    public void setAdapter(NewAddressOptAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * @param parentId 取末级选项的值，用于查询下级选项
     * @param level    从0开始，0代表省，1代表市
     */
    public void configure(String parentId, int level, AddressOptBean selectedAddress, boolean jumpOnEmpty) {
        this.parentId = parentId;
        this.level = level;
        this.selectedAddress = selectedAddress;
        this.jumpOnEmpty = jumpOnEmpty;
        // Root case: the adapter gets an empty list but still receives the selected address. No
        // request is made.
        if (ROOT_PARENT_ID.equals(parentId)) {
            adapter.updateAddresses(new ArrayList<>(), this.selectedAddress);
        } else {
            loadCurrentLevel();
        }
    }

    @Override
    protected void loadData() {

    }

    private void loadCurrentLevel() {
        // Province requests ignore parentId, while the city and town requests pass it as the
        // parent to query under.
        switch (level) {
            case 0:
                requestProvinces();
                break;
            case 1:
                requestCities();
                break;
            case 2:
                requestTowns();
                break;
        }
    }

    private void requestTowns() {
        // Towns are fetched through loadCountries with the chosen parent id. Their NameValue items
        // are converted in toTownBeans.
        new RegionApi().loadCountries(parentId, new ApiListener<NameValueList>() {
            @Override
            public void onSuccess(NameValueList response) {
                updateOptions(toTownBeans(response.getItems()));
            }

            @Override
            public void onError(String errorCode, String errorMessage, Throwable throwable) {
                // Failures only show a toast, so the adapter keeps whatever options it last
                // displayed.
                ToastUtils.showLong(errorMessage);
            }
        });
    }

    private void requestCities() {
        new RegionApi().loadCities(parentId, new ApiListener<KeyValueList>() {
            @Override
            public void onSuccess(KeyValueList response) {
                updateOptions(toCityBeans(response.getItems()));
            }

            @Override
            public void onError(String errorCode, String errorMessage, Throwable throwable) {
                ToastUtils.showLong(errorMessage);
            }
        });
    }

    private void requestProvinces() {
        new RegionApi().loadProvinces(new ApiListener<LabelValueList>() {
            @Override
            public void onSuccess(LabelValueList response) {
                updateOptions(toProvinceBeans(response.getItems()));
            }

            @Override
            public void onError(String errorCode, String errorMessage, Throwable throwable) {
                ToastUtils.showLong(errorMessage);
            }
        });
    }

    private List<AddressOptBean> toTownBeans(List<NameValue> list) {
        List<AddressOptBean> beans = new ArrayList<>();
        // The three converters differ only in the pair type they read. Each keeps the response
        // order and copies key and value into a new bean.
        for (int position = 0; position < ListUtils.size(list); position++) {
            NameValue item = list.get(position);
            beans.add(new AddressOptBean(item.getKey(), item.getValue()));
        }
        return beans;
    }

    private List<AddressOptBean> toCityBeans(List<KeyValue> list) {
        List<AddressOptBean> beans = new ArrayList<>();
        for (int position = 0; position < ListUtils.size(list); position++) {
            KeyValue item = list.get(position);
            beans.add(new AddressOptBean(item.getKey(), item.getValue()));
        }
        return beans;
    }

    private List<AddressOptBean> toProvinceBeans(List<LabelValue> list) {
        List<AddressOptBean> beans = new ArrayList<>();
        for (int position = 0; position < ListUtils.size(list); position++) {
            LabelValue item = list.get(position);
            beans.add(new AddressOptBean(item.getKey(), item.getValue()));
        }
        return beans;
    }

    /**
     * Shared end point for all three request callbacks. The raw List is handed to the adapter
     * unchanged.
     */
    public void updateOptions(List dataList) {
        if (shouldShowEmptyPage(dataList)) {
            ((AddressOptActivity) getActivity()).returnResult();
        } else {
            // The adapter is null-checked here but not in configure's root branch.
            if (adapter != null) {
                adapter.updateAddresses(dataList, selectedAddress);
            }
        }
    }

    /**
     * All five conditions must hold. For example, parentId "12", level 2, zero items, attached to
     * an activity and jumpOnEmpty true gives true. With parentId "-1", level 1 or a detached
     * fragment, it gives false.
     */
    private boolean shouldShowEmptyPage(List dataList) {
        return !ROOT_PARENT_ID.equals(parentId)
                && this.level == 2
                && ListUtils.size(dataList) == 0 && getActivity() != null
                && jumpOnEmpty;
    }
}
