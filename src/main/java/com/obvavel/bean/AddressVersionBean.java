/*
 * Wraps one page of address-version rows plus its paging flags.
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class AddressVersionBean {

    @Expose
    public boolean hasNextPage;

    @Expose
    public boolean isLastPage;

    @Expose
    public int nextPage;

    @Expose
    List<AddressVersionVO> list;


    public List<AddressVersionVO> getList() {
        // A null list yields a fresh empty ArrayList that is not stored, so adding to it does not
        // change this bean.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<AddressVersionVO> list) {
        this.list = list;
    }

}
