package com.dangdang.reader.store.domain;

/**
 * 书城电子书
 */
public class StoreEBook {
    public String mediaId;
    public String title;
    public String author;
    public String coverPic;
}
