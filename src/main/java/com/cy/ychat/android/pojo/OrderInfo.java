/*
 * One order in ResultOrderList. totalPrice is in fen, so FormatString.formatMoney turns 1999 into
 * "19.99". Serializable allows Intent extras.
 */
package com.cy.ychat.android.pojo;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    private String orderId;
    private String goodsName;
    /** 金额，单位分 */
    private long totalPrice;

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getTotalPrice() {
        return totalPrice;
    }
}
