/*
 * Holds one page of per-user sales clues read from JSON. The outer object carries the list of Clue
 * rows plus total and totalPage counts for paging, and each Clue row carries a name, location
 * codes and a set of counters. Every field is marked @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation still reads and writes them. The only getter that changes
 * what it returns is Clue.getOrderCount, which turns a missing value into "0".
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class SalesData implements Serializable{

    /**
     * orderCount : 160
     * viewNoBuyCnt : 23
     * scNoBuyCnt : 182
     * lstBuyNoLoginCnt : 36
     * userId : 10150
     * city : 8
     * lstBuyLoginCnt : 27
     * province : 29
     * invalidCstCnt : 245
     */

    @Expose
    private List<Clue> clue;
    /**
     * total is set only from the response or setTotal, and nothing here derives it from the size
     * of clue, so the two can differ.
     */
    @Expose
    private int total;
    @Expose
    private int totalPage;

    public List<Clue> getClue() {
        return clue;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setClue(List<Clue> clue) {
        this.clue = clue;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Inner (non-static) class, so each Clue instance is tied to an enclosing SalesData, and
     * creating one with new needs an outer instance, as in salesData.new Clue().
     */
    public class Clue{

        @Expose
        private String bdName;
        /**
         * orderCount is a String while the other counters are ints, so it keeps the value as sent
         * and stays null until set.
         */
        @Expose
        private String orderCount;
        @Expose
        private int viewNoBuyCnt;
        @Expose
        private int scNoBuyCnt;
        @Expose
        private int lstBuyNoLoginCnt;
        @Expose
        private String userId;
        @Expose
        private String city;
        @Expose
        private int lstBuyLoginCnt;
        @Expose
        private String province;
        @Expose
        private int invalidCstCnt;

        public String getBdName() {
            return bdName;
        }

        public String getCity() {
            return city;
        }

        public int getInvalidCstCnt() {
            return invalidCstCnt;
        }

        public int getLstBuyLoginCnt() {
            return lstBuyLoginCnt;
        }

        public int getLstBuyNoLoginCnt() {
            return lstBuyNoLoginCnt;
        }

        /**
         * Returns "0" instead of null when orderCount was never set, so callers can show or parse
         * it without a null check; an empty string is passed through unchanged.
         */
        public String getOrderCount() {
            return orderCount==null?"0":orderCount;
        }

        public String getProvince() {
            return province;
        }

        public int getScNoBuyCnt() {
            return scNoBuyCnt;
        }

        public String getUserId() {
            return userId;
        }

        public int getViewNoBuyCnt() {
            return viewNoBuyCnt;
        }

        public void setBdName(String bdName) {
            this.bdName = bdName;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setInvalidCstCnt(int invalidCstCnt) {
            this.invalidCstCnt = invalidCstCnt;
        }

        public void setLstBuyLoginCnt(int lstBuyLoginCnt) {
            this.lstBuyLoginCnt = lstBuyLoginCnt;
        }

        public void setLstBuyNoLoginCnt(int lstBuyNoLoginCnt) {
            this.lstBuyNoLoginCnt = lstBuyNoLoginCnt;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setScNoBuyCnt(int scNoBuyCnt) {
            this.scNoBuyCnt = scNoBuyCnt;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setViewNoBuyCnt(int viewNoBuyCnt) {
            this.viewNoBuyCnt = viewNoBuyCnt;
        }
    }


}
