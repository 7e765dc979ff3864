package com.tencent.wework.api.model;

/**
 * Stand-in for the WeWork (企业微信) open SDK's link card message, which is not served: the fields
 * the app fills in.
 */
public class WWMediaLink {
    public String thumbUrl;
    public String webpageUrl;
    public String title;
    public String description;
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
