/*
 * Callback contract for address database work: a success with its operation type, a loaded model
 * or list, or an error message.
 */
package com.obvavel.db.address.database.dbbaseview;

import java.util.List;

public interface AddressDbBaseView<T> {
     void onDbSuccess(boolean complete, DbType type);

     void onGetDbSuccess(T model);

     void onGetDbListSuccess(List<T> list);

     void onDbError(String msg);


    enum DbType {
        SAVE_MODEL,
        SAVE_LIST_MODEL,
        DELETE_MODEL,
        UP_DATA_MODEL
    }


}
