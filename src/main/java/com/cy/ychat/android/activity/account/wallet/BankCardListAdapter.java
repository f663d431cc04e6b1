/*
 * Fills a RecyclerView with bank cards, one row layout each, showing the bank name and the card
 * number as masked by FormatString.hideCardNumber. The isClickable flag given at construction sets
 * how a row behaves. In picking mode swiping is turned off and a tap on the main layout reports
 * the card through OnItemClickCallBack. Otherwise the delete button reports it through
 * OnDelCallBack. Data stays null until setData, and the count is zero until then.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cy.ychat.android.R;
import com.cy.ychat.android.common.FormatString;
import com.cy.ychat.android.pojo.BankCardListInfo;
import com.cy.ychat.android.view.CommonViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;

public class BankCardListAdapter extends RecyclerView.Adapter<CommonViewHolder> {

    private ArrayList<BankCardListInfo> data;
    /**
     * A Boolean object that is unboxed in onBindViewHolder, so it must not be null.
     */
    private Boolean isClickable;
    private OnDelCallBack onDelCallBack;
    private OnItemClickCallBack onItemClickCallBack;


    public BankCardListAdapter(Boolean isClickable) {
        this.isClickable = isClickable;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.createViewHolder(parent.getContext(), R.layout.bank_card_list_item, parent);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // With no data set, getItemCount returns 0, so this guard matters only if binding runs
        // anyway.
        if (data != null) {
            final BankCardListInfo bankCardListInfo = data.get(position);
            String acctno = bankCardListInfo.getAcctno();
            holder.setText(R.id.tv_bank_name, bankCardListInfo.getBankname()).
                    setText(R.id.tv_acct_no, FormatString.hideCardNumber(acctno));

            // Disabling swipe in picking mode hides the delete menu, so a row can only be chosen,
            // not deleted.
            if (isClickable) {
                ((SwipeMenuLayout) holder.itemView).setLeftSwipe(false)
                        .setSwipeEnable(false);
                holder.setOnClickListener(R.id.main_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item callback must be set before a row is tapped in this mode. The
                        // activity sets both callbacks right after creating the adapter.
                        onItemClickCallBack.onItemClick(bankCardListInfo);
                    }
                });
            }else {
                // The click lambda captures this row's bankCardListInfo, so a recycled holder gets
                // a new listener with its new card on every bind.
                holder.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDelCallBack.onDelClick(bankCardListInfo);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        if (data != null)
            return data.size();
        else return 0;
    }

    /**
     * The list is kept as given, not copied, and notifyDataSetChanged redraws every row.
     */
    public void setData(ArrayList<BankCardListInfo> bankCardListInfos) {
        this.data = bankCardListInfos;
        notifyDataSetChanged();
    }

    public ArrayList<BankCardListInfo> getData() {
        return data;
    }

    /**
     * No notify is sent, so rows already bound keep their old behaviour until they are bound
     * again.
     */
    public void setClickable(Boolean clickable) {
        isClickable = clickable;
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    public void setOnDelCallBack(OnDelCallBack onDelCallBack) {
        this.onDelCallBack = onDelCallBack;
    }
}
