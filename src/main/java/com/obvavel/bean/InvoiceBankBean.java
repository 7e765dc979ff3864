package com.obvavel.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A bank type: id is sent on as the bank type, name is shown.
 */
public class InvoiceBankBean implements Serializable {

    /**
     * id is passed on as text. The class is Serializable so it can travel in an Intent extra.
     */
    @Expose
    private String id;
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
