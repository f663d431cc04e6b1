/*
 * Data of OrderService.getOrderList; orderList stays null if the answer omits it.
 */
package com.cy.ychat.android.pojo;

import java.util.ArrayList;

public class ResultOrderList {
    private ArrayList<OrderInfo> orderList;

    public ArrayList<OrderInfo> getOrderList() {
        return orderList;
    }
}
