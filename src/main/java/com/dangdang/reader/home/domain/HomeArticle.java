/*
 * A plain holder of two public, unvalidated string fields with no behavior.
 */
package com.dangdang.reader.home.domain;

/**
 * 首页文章
 */
public class HomeArticle {
    public String articleId;
    public String title;
}
