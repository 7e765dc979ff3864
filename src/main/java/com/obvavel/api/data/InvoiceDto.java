/*
 * Names one invoice and its file path; both getters return an empty string when the field is null,
 * so a missing path gives "" rather than null.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class InvoiceDto implements Serializable {

    @Expose private String filePath;
    @Expose private String invoiceName;

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public String getInvoiceName() {
        return invoiceName == null ? "" : invoiceName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }
}
