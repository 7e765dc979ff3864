/*
 * Pairs an order jump URL with a nested OrderRemark that holds a remark count text and its own
 * URL. No getter here substitutes a default, so every getter can return null when its key was
 * missing.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

public class TaskMsgData{

    @Expose
    private String orderJumpUrl;
    @Expose
    private OrderRemark orderRemark;

    public String getOrderJumpUrl() {
        return orderJumpUrl;
    }

    public OrderRemark getOrderRemark() {
        return orderRemark;
    }

    public void setOrderJumpUrl(String orderJumpUrl) {
        this.orderJumpUrl = orderJumpUrl;
    }

    public void setOrderRemark(OrderRemark orderRemark) {
        this.orderRemark = orderRemark;
    }

    /**
     * Static nested, so it can be built on its own; orderRemarkCount holds free text rather than a
     * number.
     */
    public static class OrderRemark{

        /**
         * orderRemarkCount : 总共摊销【20次】营销成本费
         */

        @Expose
        private String orderRemarkCount;
        @Expose
        private String orderRemarkUrl;

        public String getOrderRemarkCount() {
            return orderRemarkCount;
        }

        public String getOrderRemarkUrl() {
            return orderRemarkUrl;
        }

        public void setOrderRemarkCount(String orderRemarkCount) {
            this.orderRemarkCount = orderRemarkCount;
        }

        public void setOrderRemarkUrl(String orderRemarkUrl) {
            this.orderRemarkUrl = orderRemarkUrl;
        }
    }
}
