/*
 * Describes one task entry with content, title and type as strings, and every getter returns "" in
 * place of null, so callers never get a null from this class.
 */
package com.obvavel.api.data;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class TaskData implements Serializable{

    /**
     * content : 2254
     * title : 销售奖励六大策略限时参与
     * type : 20
     */

    @Expose
    private String content;
    @Expose
    private String title;
    /**
     * type is kept as text, not a number, so any comparison must be made on the string.
     */
    @Expose
    private String type;

    public String getContent() {
        return content==null?"":content;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public String getType() {
        return type==null?"":type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
