/*
 * Pairs a block's code with its list of store e-books, both public fields that start out null.
 */
package com.dangdang.reader.personal.domain;

import com.dangdang.reader.store.domain.StoreEBook;

import java.util.List;

/**
 * 书城页的数据块（block 接口返回的 "block"）
 */
public class StoreHolder {
    public String code;
    public List<StoreEBook> mediaList;
}
