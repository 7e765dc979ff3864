package com.igexin.sdk.message;

/**
 * Stand-in for the GeTui push SDK's GTNotificationMessage (com.igexin.sdk, not served). The
 * stand-in shows no notifications of its own, so it never sends one.
 */
public class GTNotificationMessage {

    private String appid;
    private String taskId;
    private String messageId;
    private String pkgName;
    private String clientId;
    private String title;
    private String content;

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
