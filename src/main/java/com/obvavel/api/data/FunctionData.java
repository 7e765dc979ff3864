package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

/**
 * One function or help-centre icon: its name, picture and the H5 page it opens.
 */
public class FunctionData {

    @Expose
    private String iconName;
    @Expose
    private String iconUrl;
    @Expose
    private String h5Url;

    public String getIconName() {
        return iconName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getH5Url() {
        return h5Url;
    }
}
