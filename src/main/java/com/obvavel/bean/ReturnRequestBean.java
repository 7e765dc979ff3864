/*
 * Request parameters for a paged query keyed by flowId. No field has @Expose, so an expose-only
 * Gson skips all of them. The page number, page size and flag are Strings, so they serialize as
 * JSON strings, for example "1" rather than 1.
 */
package com.obvavel.bean;

public class ReturnRequestBean {
    private String flowId;
    private String pageNo;
    private String pageSize;
    private String paginationFlag;

    public String getFlowId() {
        return flowId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPaginationFlag() {
        return paginationFlag;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPaginationFlag(String paginationFlag) {
        this.paginationFlag = paginationFlag;
    }
}
