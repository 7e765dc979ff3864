/*
 * Holds the fields of a share request. Every getter turns null into "", so readers always get a
 * String, while the setters store null unchanged. No field has @Expose.
 */
package com.obvavel.bean;

public class ShareJson {

    private String description;
    private String path;
    private String imgUrl;
    private String shareType;
    private String title;
    private String userName;
    private String webpageUrl;

    /**
     * The getters make no other change: an empty string set here comes back as it is, and so does
     * surrounding whitespace.
     */
    public String getDescription() {
        return description!= null?description:"";
    }

    public String getImgUrl() {
        return imgUrl!= null?imgUrl:"";
    }

    public String getPath() {
        return path!= null? path:"";
    }

    public String getShareType() {
        return shareType!= null? shareType:"";
    }

    public String getTitle() {
        return title!= null? title: "";
    }

    public String getUserName() {
        return userName!= null? userName: "";
    }

    public String getWebpageUrl() {
        return webpageUrl!= null? webpageUrl: "";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
