/*
 * Pairs a schema string with an image URL for one shop certificate. It is Serializable and
 * Gson-exposed, and has plain accessors with no validation.
 */
package com.obvavel.api.data.aftersale;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ShopCertificatesBean implements Serializable {


    @Expose
    private String schema;
    @Expose
    private String imgUrl;

    /**
     * No-argument constructor for Gson and bean-style creation. It leaves both fields null until
     * the setters run.
     */
    public ShopCertificatesBean() {
    }

    /**
     * Fills both fields at once. Either argument may be null because nothing checks them.
     */
    public ShopCertificatesBean(String schema, String imgUrl) {
        this.schema = schema;
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSchema() {
        return schema;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }
}
