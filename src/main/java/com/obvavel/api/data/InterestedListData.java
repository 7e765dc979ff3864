/*
 * Wraps one page of suggested products together with the total page count.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 可能感兴趣的商品消息体
 */
public class InterestedListData implements Serializable {

    @Expose private List<InterestedProductData> dataList;
    @Expose private int totalPage;

    public List<InterestedProductData> getDataList() {
        // When dataList is null, returns a fresh empty ArrayList that is not stored, so items
        // added to it are lost.
        return dataList == null ? new ArrayList<InterestedProductData>() : dataList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setDataList(List<InterestedProductData> dataList) {
        this.dataList = dataList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
