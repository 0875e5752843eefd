/*
 * Data holder for one issue of a channel: a title plus the list of articles in it, as mapped from
 * server JSON.
 */
package com.dangdang.reader.store.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道里的一组文章（一期），服务器 JSON 映射
 */
public class ArticlePackage {
    private String title;
    /**
     * Starts as an empty list, so the getter returns null only if null is passed to the setter.
     */
    private List<Article> articlePackage = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** 本组的文章 */
    public List<Article> getArticlePackage() {
        return articlePackage;
    }

    public void setArticlePackage(List<Article> articlePackage) {
        this.articlePackage = articlePackage;
    }
}
