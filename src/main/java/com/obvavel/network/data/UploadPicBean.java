/*
 * Holds the server's reply to an image upload. Its getters substitute defaults for missing fields
 * and turn a relative url into a full one by adding the configured image base in front.
 */
package com.obvavel.network.data;

import android.text.TextUtils;

import com.obvavel.config2.AppConfig;

import java.io.Serializable;

/**
 * 上传图片返回实体
 */
public class UploadPicBean implements Serializable {

    private String result;
    private String url;
    private String msg;

    /**
     * Throws NullPointerException on a null url, so getUrl calls it only after the emptiness
     * check.
     */
    private boolean isHaveStart() {
        return url.startsWith(AppConfig.imageUrl);
    }

    /**
     * The file name shares the url field; "0" is returned when it is unset.
     */
    public String getFileName() {
        return url == null ? "0" : url;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getResult() {
        // Defaults to "false", so Boolean.parseBoolean reads a missing result as failure.
        return result == null ? "false" : result;
    }

    public String getUrl() {
        if (!TextUtils.isEmpty(url)) {
            // Example: "a/b.jpg" becomes the image base followed by "a/b.jpg". A url that already
            // starts with the base is returned unchanged.
            return isHaveStart() ? url : AppConfig.imageUrl + url;
        }
        return "";
    }

    public void setFileName(String fileName) {
        this.url = fileName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
