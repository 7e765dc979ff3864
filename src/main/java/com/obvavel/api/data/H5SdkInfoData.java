/*
 * Holds a switch string and a nested list of package names as public fields, with no accessors and
 * no null defaults.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class H5SdkInfoData implements Serializable {
    @Expose public String h5Switch;
    @Expose public VersionProperties h5VersionProperties;

    public class VersionProperties implements Serializable {
        @Expose public List<String> packageList;
    }

}
