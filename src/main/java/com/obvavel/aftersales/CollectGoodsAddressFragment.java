/*
 * Shows the addresses of one level beneath a parent code, in a list whose adapter the activity
 * supplies through setAdapter before the view is built. loadChildren records the parent code,
 * level and option. It then either clears the list for a placeholder parent, or queries the local
 * address database on an IO thread and passes the result to onGetDbListSuccess on the main thread.
 * At the last level, that handler either calls the activity's submitResult when a user choice
 * found nothing below it, or adds an opt-out entry before refreshing the adapter.
 */
package com.obvavel.aftersales;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvavel.R;
import com.obvavel.adapter.CollectGoodsAddressAdapter;
import com.obvavel.bean.AddressOptBean;
import com.obvavel.db.address.database.dbbaseview.AddressDbBaseView;
import com.obvavel.db.address.dbbean.AddressBean;
import com.obvavel.db.address.dbmanager.AddressDbManager;
import com.obvavel.fragments.BaseFragment;
import com.obvavel.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CollectGoodsAddressFragment extends BaseFragment implements AddressDbBaseView {
    /**
     * Same code the activity gives unchosen levels; a parent with this code has no children to
     * query.
     */
    private final String emptyCode = "-1";
    /**
     * Matches the activity's four levels; the last level index is maxLevel - 1, that is 3.
     */
    private final int maxLevel = 4;
    private CollectGoodsAddressAdapter adapter;
    private String parentCode;
    private int level;
    private AddressOptBean parentOption;
    private boolean autoSubmit;

    RecyclerView mRecyclerView;
    private AddressDbManager dbManager;

    @Override
    protected int getLayoutId() {
        return R.layout.collect_goods_address_fragment_layout;
    }

    @Override
    protected void onFragmentCreated() {

    }

    @Override
    protected void initViews(View rootView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }

    public void setAdapter(CollectGoodsAddressAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Can be called before the view exists, since it only touches the adapter and the database.
     * The activity passes autoSubmit as true only for reloads that follow a user choice.
     */
    public void loadChildren(String parentCode, int level, AddressOptBean parentOption, boolean autoSubmit) {
        this.parentCode = parentCode;
        this.level = level;
        this.parentOption = parentOption;
        this.autoSubmit = autoSubmit;

        // A placeholder parent skips the query and clears the list at once. The database manager
        // is created lazily on the first real query.
        if (!emptyCode.equals(this.parentCode)) {
            if (dbManager == null) dbManager = new AddressDbManager();
            loadAddresses();
        } else adapter.updateData(new ArrayList<>(), this.parentOption);
    }

    private void loadAddresses() {
        Observable.create(new Observable.OnSubscribe<List<AddressBean>>() {
            @Override
            public void call(Subscriber<? super List<AddressBean>> subscriber) {
                // Page levels are zero-based while the query level is one higher; for example,
                // page 0 asks for level 1 under parent "0".
                subscriber.onNext(dbManager.queryAddressBeanList(parentCode, level + 1));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<AddressBean>>() {
                    @Override
                    public void call(List<AddressBean> result) {
                        onGetDbListSuccess(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed query is only logged, and the list keeps its previous contents.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onDbSuccess(boolean isSuccess, AddressDbBaseView.DbType dbType) {

    }

    @Override
    public void onGetDbSuccess(Object obj) {

    }

    @Override
    public void onGetDbListSuccess(List list) {
        // submitResult closes the screen in this case, so the list is not refreshed.
        if (shouldAutoSubmit(list)) (((CollectGoodsAddressActivity) getActivity())).submitResult();
        else if (adapter != null) {
            // On the last level, a non-empty list gets an extra entry coded "-2", which
            // submitResult and getSelectedOptions treat as no choice. The returned list itself is
            // extended.
            if (level == 3 && !ListUtils.isEmpty(list)) {
                AddressBean addressBean = new AddressBean();
                addressBean.name = "暂不选择";
                addressBean.code = "-2";
                list.add(addressBean);
            }
            adapter.updateData(list, parentOption);
        }
    }

    /**
     * All five conditions must hold: a real parent, the last level, an empty list, an attached
     * activity and a load triggered by a user choice. Example: picking a district with nothing
     * below it submits at once, while the same empty result from the initial load does not.
     */
    private boolean shouldAutoSubmit(List list) {
        boolean shouldSubmit = !emptyCode.equals(this.parentCode)
                && level == (maxLevel - 1)
                && ListUtils.size(list) == 0
                && getActivity() != null
                && autoSubmit;
        return shouldSubmit;
    }

    @Override
    public void onDbError(String msg) {

    }
}
