/*
 * Holds a cart id and its product ids in public fields; only the cart id has a getter.
 */
package com.dangdang.reader.shoppingcart.domain;

import java.util.List;

/**
 * 纸书购物车（getCartV2 的返回）
 */
public class PaperBookShoppingCartHolder {
    public String cartId;
    public List<String> productIds;

    public String getCartId() {
        return cartId;
    }
}
