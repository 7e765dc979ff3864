/*
 * Wraps a task list reply: status, totalCount and successful describe the reply, and data holds
 * one DataBean per task. Each DataBean carries ids, names, customer details and a numeric process
 * status paired with its display name. Every getter returns its field as stored. DataBean sets
 * taskScore to -99 instead of 0, so a row whose JSON lacks taskScore still carries -99 when it is
 * built through its no-arg constructor.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class TodayTaskData implements Serializable{

    /**
     * data : [{"taskId":"top_50","customerType":"1","taskScore":-99,"taskName":"完成本周高分任务1个","completeCondition":"Top50门店超过2周没有达到任意有效拜访条件","id":"6507836770538881","customerId":"top0408","createUser":"系统","processStatusName":"待完成","processStatus":0,"customerLevel":"A","customerTypeName":"门店","createTime":"2017-11-27 11:11:02.0"}]
     * status : 200
     * totalCount : 1
     * successful : true
     */

    @Expose
    private int status;
    /**
     * totalCount comes from the response, and nothing here keeps it equal to data.size().
     */
    @Expose
    private int totalCount;
    /**
     * successful and status are separate fields, and neither is derived from the other.
     */
    @Expose
    private boolean successful;
    @Expose
    private List<DataBean> data;

    /**
     * Can return null when the key was absent, because no empty-list fallback is applied.
     */
    public List<DataBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Static nested and Serializable on its own, so a single row can be stored or passed without
     * the wrapper.
     */
    public static class DataBean implements Serializable{

        /**
         * taskId : top_50
         * customerType : 1
         * taskScore : -99
         * taskName : 完成本周高分任务1个
         * completeCondition : Top50门店超过2周没有达到任意有效拜访条件
         * id : 6507836770538881
         * customerId : top0408
         * createUser : 系统
         * processStatusName : 待完成
         * processStatus : 0
         * customerLevel : A
         * customerTypeName : 门店
         * createTime : 2017-11-27 11:11:02.0
         */

        @Expose
        private String taskId;
        /**
         * customerName is absent from the sample reply, so it stays null whenever the server omits
         * it.
         */
        @Expose
        private String customerName;
        @Expose
        private String customerType;
        /**
         * Starts at -99, so a score missing from the JSON reads as -99 rather than 0 when the
         * object comes from the no-arg constructor. Callers that test for an unset score must
         * compare with -99.
         */
        @Expose
        private int taskScore = -99;
        @Expose
        private String taskName;
        @Expose
        private String completeCondition;
        @Expose
        private String id;
        @Expose
        private String customerId;
        @Expose
        private String createUser;
        @Expose
        private String processStatusName;
        /**
         * processStatus is the numeric code and processStatusName its text. Both arrive
         * separately, and nothing here keeps them in step.
         */
        @Expose
        private int processStatus;
        @Expose
        private String customerLevel;
        @Expose
        private String customerTypeName;
        /**
         * createTime stays the raw text from the server, because nothing here parses it into a
         * date.
         */
        @Expose
        private String createTime;

        public String getCompleteCondition() {
            return completeCondition;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerLevel() {
            return customerLevel;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getCustomerTypeName() {
            return customerTypeName;
        }

        public String getId() {
            return id;
        }

        public int getProcessStatus() {
            return processStatus;
        }

        public String getProcessStatusName() {
            return processStatusName;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public int getTaskScore() {
            return taskScore;
        }

        public void setCompleteCondition(String completeCondition) {
            this.completeCondition = completeCondition;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setCustomerLevel(String customerLevel) {
            this.customerLevel = customerLevel;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public void setCustomerTypeName(String customerTypeName) {
            this.customerTypeName = customerTypeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProcessStatus(int processStatus) {
            this.processStatus = processStatus;
        }

        public void setProcessStatusName(String processStatusName) {
            this.processStatusName = processStatusName;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTaskScore(int taskScore) {
            this.taskScore = taskScore;
        }
    }
}
