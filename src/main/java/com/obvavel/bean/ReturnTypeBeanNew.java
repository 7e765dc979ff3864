/*
 * Wraps a list of return types with two note texts for Gson's @Expose mapping. None of its getters
 * returns null: a missing list yields an empty ArrayList and missing notes yield "".
 */
package com.obvavel.bean;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ReturnTypeBeanNew {

    @Expose
    private List<ReturnTypeBean> applyTypes;
    @Expose
    private String attentionNotes;
    @Expose
    private String signNotes;

    public List<ReturnTypeBean> getApplyTypes() {
        // The empty fallback is a new list on each call and is never stored, so adding to it while
        // applyTypes is null leaves the bean unchanged. Once applyTypes is set, the stored list
        // itself is returned.
        return applyTypes != null?applyTypes: new ArrayList<ReturnTypeBean>();
    }

    public String getAttentionNotes() {
        return attentionNotes!= null?attentionNotes:"";
    }

    public String getSignNotes() {
        return signNotes!= null?signNotes:"";
    }

    public void setApplyTypes(List<ReturnTypeBean> applyTypes) {
        this.applyTypes = applyTypes;
    }

    public void setAttentionNotes(String attentionNotes) {
        this.attentionNotes = attentionNotes;
    }

    public void setSignNotes(String signNotes) {
        this.signNotes = signNotes;
    }
}
