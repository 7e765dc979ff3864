/*
 * Holds a page of OftenListProductData rows and a page count, both Gson-mapped; getDataList
 * returns a fresh empty list when the list is null, and getTotal and setTotal read and write
 * totalPage.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OftenBuyData implements Serializable {
    @Expose
    List<OftenListProductData> dataList;
    @Expose
    int totalPage;

    public List<OftenListProductData> getDataList() {
        if (dataList == null){
            return new ArrayList<>();
        }else {
            return dataList;
        }
    }

    public int getTotal() {
        return totalPage;
    }

    public void setDataList(List<OftenListProductData> dataList) {
        this.dataList = dataList;
    }

    public void setTotal(int total) {
        this.totalPage = total;
    }
}
