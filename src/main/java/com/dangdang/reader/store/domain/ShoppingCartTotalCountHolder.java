/*
 * Holds the cart's item counts, split into e-books and paper books.
 */
package com.dangdang.reader.store.domain;

/**
 * 购物车商品数（getProductTotalCount 的返回）
 */
public class ShoppingCartTotalCountHolder {
    public int ebookCount;
    public int paperBookCount;
}
