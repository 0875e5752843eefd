/*
 * Plain data holder for one channel article as mapped from server JSON: its id, title, like and
 * comment counts, and whether the current user has liked it.
 */
package com.dangdang.reader.store.domain;

/**
 * 频道里的一篇文章（服务器 JSON 映射）
 */
public class Article {
    private long id;
    private String title;
    /** 点赞数 */
    private String topCnt;
    /** 评论数 */
    private String commentNum;
    /** 当前用户是否已点赞 */
    private boolean isPraise;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopCnt() {
        return topCnt;
    }

    public void setTopCnt(String topCnt) {
        this.topCnt = topCnt;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }
}
