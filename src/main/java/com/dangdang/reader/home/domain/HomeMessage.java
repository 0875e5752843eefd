/*
 * Wraps one immutable JSON string; being Serializable lets lists of it travel in intent extras, as
 * HomeCommentActivity reads them.
 */
package com.dangdang.reader.home.domain;

import java.io.Serializable;

/**
 * 频道首页的一条消息；内容是 JSON，评论消息在 "commentVo" 下带评论
 */
public class HomeMessage implements Serializable {
    private final String contentJson;

    public HomeMessage(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getContentJson() {
        return contentJson;
    }
}
