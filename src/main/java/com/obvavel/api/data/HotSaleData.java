/*
 * Models a list of products with a total count and two links, read through Gson. Product and Url
 * are non-static inner classes, so each instance holds a reference to its enclosing HotSaleData,
 * and Java serialization of one also writes that enclosing object, which works because HotSaleData
 * is itself Serializable. Getters return fields as stored, null included.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class HotSaleData implements Serializable {

    @Expose private List<Product> productList;
    /**
     * Primitive int, so a missing total reads as 0 rather than null, and nothing ties it to the
     * size of productList.
     */
    @Expose private int total;
    @Expose private Url urls;

    public List<Product> getProductList() {
        return productList;
    }

    public int getTotal() {
        return total;
    }

    public Url getUrls() {
        return urls;
    }

    public void setProductList(List<Product> productList) {
        this.productList = productList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUrls(Url urls) {
        this.urls = urls;
    }

    /**
     * All seven fields are exposed strings with plain accessors and no null fallbacks.
     */
    public class Product implements Serializable{

        @Expose private String factory;
        @Expose private String imageUrl;
        @Expose private String minimumPacking;
        @Expose private String norms;
        @Expose private String pmName;
        @Expose private String remark;
        @Expose private String shortName;

        public String getFactory() {
            return factory;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMinimumPacking() {
            return minimumPacking;
        }

        public String getNorms() {
            return norms;
        }

        public String getPmName() {
            return pmName;
        }

        public String getRemark() {
            return remark;
        }

        public String getShortName() {
            return shortName;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMinimumPacking(String minimumPacking) {
            this.minimumPacking = minimumPacking;
        }

        public void setNorms(String norms) {
            this.norms = norms;
        }

        public void setPmName(String pmName) {
            this.pmName = pmName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }

    public class Url implements Serializable {

        /**
         * url1 and url2 have package access rather than private, so other classes in this package
         * can read and write them without the accessors.
         */
        @Expose String url1;
        @Expose String url2;

        public String getUrl1() {
            return url1;
        }

        public String getUrl2() {
            return url2;
        }

        public void setUrl1(String url1) {
            this.url1 = url1;
        }

        public void setUrl2(String url2) {
            this.url2 = url2;
        }
    }
}
