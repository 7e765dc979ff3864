/*
 * A key and value string pair read through Gson, with no setters; a null field reads as an empty
 * string.
 */
package com.obvavel.api.pair;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class KeyValue implements Serializable {

    @Expose private String key;
    @Expose private String value;

    public String getKey() {
        return key == null ? "" : key;
    }

    public String getValue() {
        return value == null ? "" : value;
    }
}
