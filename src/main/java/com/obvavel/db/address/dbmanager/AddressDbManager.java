/*
 * Keeps a local table of address entries (code, name, parent code, level) in step with a server
 * through paged incremental updates, and offers lookups and edits on that table.
 * checkAddressVersion reads the stored version on page one, asks the server for entries changed
 * since it, and hands each non-empty page to checkUpDatabase. checkUpDatabase applies inserts,
 * updates and deletes in one async transaction, then requests the next page if the server reports
 * one. The fields versionBean and mAddressVersionBean carry the version read on page one and the
 * page being applied between these steps.
 */
package com.obvavel.db.address.dbmanager;

import android.text.TextUtils;

import com.zenlavel.android.net.ApiListener;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;
import com.obvavel.api.AddressApi;
import com.obvavel.bean.AddressVersionBean;
import com.obvavel.bean.AddressVersionVO;
import com.obvavel.db.address.database.AddressDataBase;
import com.obvavel.db.address.database.dbbaseview.AddressDbBaseView;
import com.obvavel.db.address.dbbean.AddressBean;
import com.obvavel.db.address.dbbean.AddressBean_Table;
import com.obvavel.db.address.dbbean.VersionBean;
import com.obvavel.db.address.dbbean.VersionBean_Table;
import com.obvavel.util.ListUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 地址 数据库 实现类
 */

public class AddressDbManager {

    /**
     * Receiver for async list results and errors; only the one-argument constructor sets it, and
     * queryAddressBeanListTransaction needs it.
     */
    private AddressDbBaseView<AddressBean> addressDbBaseView = null;
    /**
     * Page of server changes being applied; each successful non-empty response replaces it, and
     * initAddressBeanList and the transaction both read it.
     */
    private AddressVersionBean mAddressVersionBean;
    /**
     * Version row read on page one and reused for every following page of the same sync.
     */
    private VersionBean versionBean;
    private int mPageNum = 1;

    public AddressDbManager() {
    }

    public AddressDbManager(AddressDbBaseView<AddressBean> addressDbBaseView) {
        this.addressDbBaseView = addressDbBaseView;
    }

    /**
     * Maps each server record of the current page, in order, to a new database bean. The order
     * matters because the transaction finds each bean's server record by its index in this list.
     * Needs mAddressVersionBean set, so it runs only after a successful response.
     */
    private List<AddressBean> initAddressBeanList() {
        List<AddressBean> dbBeanList = new ArrayList<>();
        for (AddressVersionVO temp : mAddressVersionBean.getList()) {
            AddressBean addressBean = new AddressBean();
            addressBean.code = temp.getCode();
            addressBean.name = temp.getName();
            addressBean.parentCode = temp.getParentCode();
            addressBean.level = temp.getLevel();
            dbBeanList.add(addressBean);
        }
        return dbBeanList;
    }

    /**
     * 根据level和code查询address名字
     */
    public static String queryAddressBean(String code, int level) {
        // Both level and code must match; with no match it returns an empty string rather than
        // null.
        AddressBean add = SQLite.select().from(AddressBean.class)
                .where(AddressBean_Table.level.eq(level))
                .and(AddressBean_Table.code.eq(code)).querySingle();
        return add == null ? "" : add.name;
    }

    /**
     * 查询地址版本号
     */
    private VersionBean queryAddressVersion() {
        // Takes the first row of the version table, or null when the table is empty.
        VersionBean versionBean = SQLite.select().from(VersionBean.class).querySingle();
        return versionBean;
    }

    /**
     * 检查更新数据库
     */
    public void checkAddressVersion(int pageNumber) {
        // Stops with no network call when no version row exists locally. Later pages are asked
        // for with the version of the first, as the rows they hold are those changed since then.
        if (pageNumber == 1) versionBean = queryAddressVersion();
        if (versionBean == null) {
            return;
        }
        // BigInteger.compareTo gives 1 only when the stored version is greater than zero, so a
        // zero or negative version skips the request entirely.
        if (versionBean.version.compareTo(BigInteger.valueOf(0)) == 1) {
            new AddressApi().loadUpdatedAddress(pageNumber, versionBean.version, new ApiListener<AddressVersionBean>() {
                // Errors are dropped, so a failed page ends the sync with the stored version left
                // at the last record applied.
                @Override
                public void onError(String code, String error, Throwable throwable) {

                }

                @Override
                public void onSuccess(AddressVersionBean addressVersionBean) {
                    // A null body or a page with no records ends the sync here, before any
                    // database work.
                    if (addressVersionBean != null) {
                        if (ListUtils.size(addressVersionBean.getList()) > 0) {
                            // The page goes into the shared field first, because checkUpDatabase
                            // reads it from there rather than taking a parameter.
                            mAddressVersionBean = addressVersionBean;
                            checkUpDatabase();
                        }
                    }
                }
            });
        }
    }

    /**
     * 检查升级数据库
     */
    public void checkUpDatabase() {
        //检查本地数据库
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {

            /*
            插入数据到表中
             */

            final List<AddressBean> dbBeanList = initAddressBeanList();

            // Beans are handled one at a time inside a single database transaction. For each
            // record the steps below choose delete, update, insert or skip, and set isOk when the
            // record counts as handled.
            ProcessModelTransaction<AddressBean> job = new ProcessModelTransaction.Builder<AddressBean>((addressBean, wrapper) -> {

                boolean isOk = false;
                AddressBean temp = queryAddressBean(addressBean);
                // Finds the matching server record at the bean's position in dbBeanList, which
                // mirrors getList() order.
                AddressVersionVO addressVersionVO = mAddressVersionBean.getList().get(dbBeanList.indexOf(addressBean));

                if (temp != null) {
                    // An existing row flagged isDelete 1 is removed. Otherwise it is overwritten
                    // only when name, code and parent code are all non-empty; if any is empty,
                    // isOk stays false.
                    if (addressVersionVO != null && addressVersionVO.getIsDelete() == 1) {
                        isOk = temp.delete();
                    } else if (!TextUtils.isEmpty(addressBean.name)
                            && !TextUtils.isEmpty(addressBean.code)
                            && !TextUtils.isEmpty(addressBean.parentCode)
                            ) {
                        //没有的话修改
                        temp.name = addressBean.name;
                        temp.code = addressBean.code;
                        temp.level = addressBean.level;
                        temp.parentCode = addressBean.parentCode;
                        isOk = temp.update();
                    }
                } else {
                    // With no local row, a deletion or an entry with an empty name, code or parent
                    // code is skipped but still counted as handled, so the version still moves
                    // past it.
                    if (addressVersionVO == null || addressVersionVO.getIsDelete() == 1) {
                        isOk = true;
                    } else if (TextUtils.isEmpty(addressBean.name)
                            || TextUtils.isEmpty(addressBean.code)
                            || TextUtils.isEmpty(addressBean.parentCode)) {
                        isOk = true;
                    } else if (addressBean.insert() > -1) {
                        isOk = true;
                    }
                }
                // Each handled record advances the stored version to its own version, and the
                // update has no where clause, so every row of the version table is set. Example: a
                // new entry with isDelete 0 and version 42 is inserted, and the version table then
                // reads 42.
                if (isOk && addressVersionVO != null) {

                    SQLite.update(VersionBean.class).set(VersionBean_Table.version.is(addressVersionVO.getVersion())).execute();
                }

            }).addAll(dbBeanList).build();


            // Runs the job asynchronously on the address database, and its errors are dropped. On
            // success, a next page reported by the server restarts checkAddressVersion with that
            // page number, so pages are applied one after another until hasNextPage is false.
            FlowManager.getDatabase(AddressDataBase.class)
                    .beginTransactionAsync(job)
                    .error((flow, error) -> {

                    })
                    .success(flow -> {
                        if (mAddressVersionBean != null && mAddressVersionBean.hasNextPage) {
                            checkAddressVersion(mAddressVersionBean.nextPage);
                        }
                    })
                    .build().execute();



        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailResultModel -> {
                }, e -> {
                    // Exceptions thrown while building the list or the transaction end up here;
                    // failures inside the async transaction go to its own error callback instead.
                    e.printStackTrace();
                });
    }

    /**
     * 删除BaseModel
     */
    public boolean deleteAddressBean(AddressBean addressBean) {
        // Deletes through the model itself; null gives false without touching the database.
        if (addressBean != null) {
            return addressBean.delete();
        }
        return false;
    }

    /**
     * 删除BaseModel
     */
    public void deleteAddressBeanVoid(AddressBean addressBean) {
        if (addressBean != null) {

            // Deletes every row matching the bean's code and level, whereas deleteAddressBean goes
            // through the model; null input does nothing.
            SQLite.delete(AddressBean.class)
                    .where(AddressBean_Table.code.eq(addressBean.code))
                    .and(AddressBean_Table.level.eq(addressBean.level)).execute();

        }
    }

    /**
     * 插入Basemodel
     */
    public boolean insertBaseModel(AddressBean addressBean) {
        // DBFlow's save() writes the bean whether or not it already exists; null gives false.
        if (addressBean != null) {
            return addressBean.save();
        }
        return false;
    }

    /**
     * 查询符合条件的对象
     */
    public AddressBean queryAddressBean(AddressBean addressBean) {
        // Returns the stored row with the same level and code as the given bean, or null when none
        // exists; the sync uses this to choose between update and insert.
        AddressBean add = SQLite.select().from(AddressBean.class)
                .where(AddressBean_Table.level.eq(addressBean.level))
                .and(AddressBean_Table.code.eq(addressBean.code)).querySingle();
        return add;
    }

    /**
     * 根据父code和级数查询列表
     */
    public List<AddressBean> queryAddressBeanList(String parentCode, int currentLevel) {
        // Lists the children of one parent at one level. For example, parentCode "P" with level 2
        // returns every level-2 row under "P".
        List<AddressBean> beanList = SQLite.select()
                .from(AddressBean.class)
                .where(AddressBean_Table.parentCode.eq(parentCode))
                .and(AddressBean_Table.level.eq(currentLevel))
                .queryList();
        return beanList;
    }

    /**
     * 在事务中查询List
     */
    public void queryAddressBeanListTransaction(String parentCode, int currentLevel) {
        // Runs the same query as queryAddressBeanList off the calling thread and passes the list,
        // or the error message, to addressDbBaseView, so the instance must have been built with a
        // view.
        SQLite.select().from(AddressBean.class)
                .where(AddressBean_Table.parentCode.eq(parentCode))
                .and(AddressBean_Table.level.eq(currentLevel))
                .async()
                .queryListResultCallback(new QueryTransaction.QueryResultListCallback<AddressBean>() {
                    @Override
                    public void onListQueryResult(QueryTransaction transaction, List<AddressBean> list) {
                        addressDbBaseView.onGetDbListSuccess(list);
                    }
                })
                .error(new Transaction.Error() {
                    @Override
                    public void onError(Transaction transaction, Throwable error) {
                        addressDbBaseView.onDbError(error.getMessage());
                    }
                })
                .success(new Transaction.Success() {
                    @Override
                    public void onSuccess(Transaction transaction) {

                    }
                }).execute();
    }

    /**
     * 更新
     */
    public void updateAddressBean(AddressBean addressBean) {
        // Only name and parent code are copied onto the stored row found by level and code; null,
        // or a bean with no stored match, changes nothing.
        if (addressBean != null) {
            AddressBean updateBean = queryAddressBean(addressBean);
            if (updateBean != null) {
                updateBean.name = addressBean.name;
                updateBean.parentCode = addressBean.parentCode;
                updateBean.update();
            }
        }
    }

}
