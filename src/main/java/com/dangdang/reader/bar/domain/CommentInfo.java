/*
 * Holds one comment's text and posting time, with a getter and a setter for each.
 */
package com.dangdang.reader.bar.domain;

/**
 * 一条评论（服务器 JSON 映射）
 */
public class CommentInfo {
    /**
     * Null until set, while createDate stays 0.
     */
    private String content;
    /** 发表时间，毫秒 */
    private long createDate;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
