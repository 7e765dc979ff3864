/*
 * Wraps a Gson list of KeyValue pairs; a missing list reads as a new empty list that is not
 * stored.
 */
package com.obvavel.api.pair;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KeyValueList implements Serializable {

    @Expose private List<KeyValue> items;

    public List<KeyValue> getItems() {
        return items == null ? new ArrayList<KeyValue>() : items;
    }
}
