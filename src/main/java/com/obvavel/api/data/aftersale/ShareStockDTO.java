/*
 * Holds a shared-stock description and its warehouse id as Strings filled by Gson or the setters.
 * It implements Serializable, so it can travel through Java serialization, for example in an
 * Android Bundle or Intent.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ShareStockDTO implements Serializable {

    @Expose
    private String shareStockDesc;
    @Expose
    private String shareStockWarehouseId;


    public String getShareStockDesc() {
        return shareStockDesc;
    }

    public String getShareStockWarehouseId() {
        return shareStockWarehouseId;
    }

    public void setShareStockDesc(String shareStockDesc) {
        this.shareStockDesc = shareStockDesc;
    }

    public void setShareStockWarehouseId(String shareStockWarehouseId) {
        this.shareStockWarehouseId = shareStockWarehouseId;
    }
}
