/*
 * Holds a task's progress page: aimCount and finishCount give the target and the count reached,
 * total and totalPage describe paging, and dataList carries one StoreInfo per store on the page.
 * The outer getters return fields as set, so getDataList can be null when the list was absent.
 * StoreInfo mixes plain getters with null-safe ones: the URL getters, getOrderCount and
 * getOrgTotal fall back to "", and getNoPayCancelTime falls back to "0".
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class TaskDetailData implements Serializable{

    /**
     * aimCount : 200
     * total : 8
     * totalPage : 1
     * finishCount : 5
     * dataList : [{}]
     */

    @Expose
    private int aimCount;
    @Expose
    private int total;
    @Expose
    private int totalPage;
    /**
     * finishCount is independent of aimCount, and nothing here caps it or derives a ratio. With
     * the sample 5 and 200, integer division 5 / 200 gives 0, so a percentage needs floating
     * point, as in 5 * 100.0 / 200 = 2.5.
     */
    @Expose
    private int finishCount;
    @Expose
    private List<StoreInfo> dataList;

    public int getAimCount() {
        return aimCount;
    }

    public List<StoreInfo> getDataList() {
        return dataList;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setAimCount(int aimCount) {
        this.aimCount = aimCount;
    }

    public void setDataList(List<StoreInfo> dataList) {
        this.dataList = dataList;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Static nested class, so Gson and callers can create it without an outer TaskDetailData
     * instance.
     */
    public static class StoreInfo{
        @Expose
        private double gmv;
        @Expose
        private String enterpriseName;
        @Expose
        private String enterpriseId;
        /**
         * The field is named isFinish, but its accessors are isFinish() and setFinish(boolean).
         * Gson by default maps JSON by field name, so the JSON key read here is isFinish.
         */
        @Expose
        private boolean isFinish;
        @Expose
        private String orgTotal;

        /**
         * isJoinVisit and isBuy are ints rather than booleans, so they carry the numeric flag as
         * sent and read 0 when the key is absent.
         */
        @Expose
        private int isJoinVisit;
        @Expose
        private String lastScTime;
        @Expose
        private String lastBuyTime;
        @Expose
        private int isBuy;
        @Expose
        private String lastViewTime;
        @Expose
        private String lastLoginTime;
        /**
         * gmvTarget and gmv are doubles that read 0.0 when absent, so any comparison between them
         * works on floating-point values.
         */
        @Expose
        private double gmvTarget;
        @Expose
        private String info;

        @Expose
        private String orderCount;//订单数量
        @Expose
        private String noPayCancelTime;//距离下次未付款自动取消时间
        @Expose
        private String orderJumpUrl;
        @Expose
        private String customerDetailUrl;

        public String getCustomerDetailUrl() {
            return customerDetailUrl==null?"":customerDetailUrl;
        }

        public void setCustomerDetailUrl(String customerDetailUrl) {
            this.customerDetailUrl = customerDetailUrl;
        }

        public String getOrderCount() {
            return orderCount==null?"":orderCount;
        }

        /**
         * Falls back to "0" rather than "", unlike the other null-safe getters here, so a caller
         * parsing it as a number gets 0 when the field was never sent.
         */
        public String getNoPayCancelTime() {
            return noPayCancelTime==null?"0":noPayCancelTime;
        }

        public String getOrderJumpUrl() {
            return orderJumpUrl==null?"":orderJumpUrl;
        }

        public void setNoPayCancelTime(String noPayCancelTime) {
            this.noPayCancelTime = noPayCancelTime;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setOrderJumpUrl(String orderJumpUrl) {
            this.orderJumpUrl = orderJumpUrl;
        }

        public void setLastBuyTime(String lastBuyTime) {
            this.lastBuyTime = lastBuyTime;
        }

        public void setGmvTarget(double gmvTarget) {
            this.gmvTarget = gmvTarget;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public void setLastScTime(String lastScTime) {
            this.lastScTime = lastScTime;
        }

        public void setLastViewTime(String lastViewTime) {
            this.lastViewTime = lastViewTime;
        }

        public double getGmvTarget() {
            return gmvTarget;
        }

        /**
         * Unlike getOrgTotal or getOrderJumpUrl, the info and time getters return the field as it
         * is, so they can return null.
         */
        public String getInfo() {
            return info;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public String getLastViewTime() {
            return lastViewTime;
        }

        public String getLastBuyTime() {
            return lastBuyTime;
        }

        public String getLastScTime() {
            return lastScTime;
        }

        public int getIsJoinVisit() {
            return isJoinVisit;
        }

        public void setIsJoinVisit(int isJoinVisit) {
            this.isJoinVisit = isJoinVisit;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public void setOrgTotal(String orgTotal) {
            this.orgTotal = orgTotal;
        }

        public String getOrgTotal() {
            return orgTotal==null?"":orgTotal;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        /**
         * The setter name drops the is prefix, so a bean tool sees a property called finish, and
         * the setter writes the isFinish field directly.
         */
        public void setFinish(boolean finish) {
            isFinish = finish;
        }

        public void setGmv(double gmv) {
            this.gmv = gmv;
        }


        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public double getGmv() {
            return gmv;
        }


        public boolean isFinish() {
            return isFinish;
        }
    }

}
