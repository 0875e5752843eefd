/*
 * Stand-in for the maker's share library (not served): ShareData, what one share carries. The
 * getters are overridable; the app's DDShareData composes its text in them.
 */
package com.dangdang.ddsharesdk.domain;

import java.io.Serializable;

public class ShareData implements Serializable {
    private String title;
    private String content;
    private String targetUrl;
    private String picUrl;
    private String platform;
    private boolean shortUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /** "sina_weibo", "qq_zone", "weixin_moments", "bar", ... */
    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean isShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(boolean shortUrl) {
        this.shortUrl = shortUrl;
    }
}
