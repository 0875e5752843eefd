/*
 * Public-field holder for the settlement result: cart and order ids, product count and
 * presentBell.
 */
package com.dangdang.reader.store.domain;

/**
 * 结算信息（getOrderFlow / submitOrder 返回的 "result"）
 */
public class SettleAccounts {
    public String cartId;
    public String orderId;
    public int productCount;
    public int presentBell;

    public void setPresentBell(int presentBell) {
        this.presentBell = presentBell;
    }
}
