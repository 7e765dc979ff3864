/*
 * Holds a log entry built through its nested builder and serializes it to JSON with Gson. The
 * builder only sets detail and url, so category, action, pageUrl and source stay null. Gson omits
 * null fields by default, so the JSON carries only detail and url when they are set.
 */
package com.obvavel.network;

import com.google.gson.Gson;

import java.io.Serializable;

public class LogPayload implements Serializable {
    private Object detail;
    private String category;
    private String action;
    private String pageUrl;
    private String url;
    private String source;

    public LogPayload(LogPayloadBuilder builder) {
        this.category = builder.category;
        this.action = builder.action;
        this.pageUrl = builder.pageUrl;
        this.source = builder.source;
        this.url = builder.url;
        this.detail = builder.detail;
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public static class LogPayloadBuilder {
        private Object detail;
        private String category;
        private String action;
        private String pageUrl;
        private String url;
        private String source;

        public LogPayloadBuilder setDetail(Object detail) {
            this.detail = detail;
            return this;
        }

        public LogPayloadBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public LogPayload build() {
            return new LogPayload(this);
        }
    }
}
