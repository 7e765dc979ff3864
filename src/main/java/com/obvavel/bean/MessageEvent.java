/*
 * Holds the seven text fields of one message, with plain getters and setters and no logic. It
 * implements Serializable without a declared serialVersionUID, so the JVM computes one from the
 * class's shape, and adding or removing members changes it and stops older serialized copies from
 * being read back.
 */
package com.obvavel.bean;

import java.io.Serializable;

public class MessageEvent implements Serializable {

    private String content ;
    private String messageId;
    private String remindType;
    private String title;
    private String taskId;
    private String condition;
    /**
     * Kept as text like the other fields; nothing in this class reads it to decide anything.
     */
    private String encodeflag;

    public String getCondition() {
        return condition;
    }

    public String getContent() {
        return content;
    }

    public String getEncodeflag() {
        return encodeflag;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getRemindType() {
        return remindType;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEncodeflag(String encodeflag) {
        this.encodeflag = encodeflag;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setRemindType(String remindType) {
        this.remindType = remindType;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
