/*
 * Binds a list of OrderInfo to item_order rows in a RecyclerView. The list starts empty, so the
 * count is 0 until setData swaps in a whole new list and redraws every row.
 */
package com.cy.ychat.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cy.ychat.android.R;
import com.cy.ychat.android.common.FormatString;
import com.cy.ychat.android.pojo.OrderInfo;
import com.cy.ychat.android.view.CommonViewHolder;

import java.util.ArrayList;

/**
 * One row an order: goods, order number and amount.
 */
public class OrderListAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    private ArrayList<OrderInfo> mData = new ArrayList<>();

    public void setData(ArrayList<OrderInfo> data) {
        // Keeps the caller's list itself, not a copy, so later changes to it show only after
        // another notify; getData returns this same list.
        mData = data;
        notifyDataSetChanged();
    }

    public ArrayList<OrderInfo> getData() {
        return mData;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.createViewHolder(parent.getContext(), R.layout.item_order, parent);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        OrderInfo order = mData.get(position);
        // The row at a position is the order at the same index; its total goes through
        // FormatString.formatMoney, as the small change screen's balance does.
        holder.setText(R.id.tv_goods_name, order.getGoodsName())
                .setText(R.id.tv_order_id, "订单号：" + order.getOrderId())
                .setText(R.id.tv_price, "¥ " + FormatString.formatMoney(order.getTotalPrice()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
