/*
 * Holds four sales figures as strings exactly as received, with plain accessors and no null
 * defaults, so a figure missing from the payload reads back as null.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

public class AchievementData {

    /**
     * Gson binds each field by its own name, so renaming a field changes the JSON key it reads.
     */
    @Expose private String gmv; //GMV
    @Expose private String reCustomer; //复购客户数
    @Expose private String newCustomer; //新增客户数
    @Expose private String arpu; //ARPU客单价

    public String getArpu() {
        return arpu;
    }

    public String getGmv() {
        return gmv;
    }

    public String getNewCustomer() {
        return newCustomer;
    }

    public String getReCustomer() {
        return reCustomer;
    }

    public void setArpu(String arpu) {
        this.arpu = arpu;
    }

    public void setGmv(String gmv) {
        this.gmv = gmv;
    }

    public void setNewCustomer(String newCustomer) {
        this.newCustomer = newCustomer;
    }

    public void setReCustomer(String reCustomer) {
        this.reCustomer = reCustomer;
    }
}
