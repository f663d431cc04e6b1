/*
 * Builds a row of equal tabs, one for each order status, and swaps an OrderFragment in below them.
 * mStatus holds the status shown: show sets it and replaces the fragment, mark colours the tabs
 * from it, and onSaveInstanceState carries it across recreation.
 */
package com.cy.ychat.android.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.fragment.OrderFragment;

/**
 * My orders in an OrderFragment, with a tab a status: all of them (-1), then statuses 1 to 4.
 */
public class MyOrderActivity extends BaseActivity {
    private static final String[] TABS = {"全部", "待付款", "待发货", "待收货", "已完成"};
    private LinearLayout llytTabs;
    /**
     * -1 means all orders, the status of the first tab.
     */
    private int mStatus = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        initTitleBar("我的订单");
        llytTabs = findViewById(R.id.llyt_tabs);
        for (int i = 0; i < TABS.length; i++) {
            // Tab index to status: index 0 becomes -1, any other index stays itself, so the third
            // tab (i = 2) shows status 2; the per-iteration final lets each listener keep its own
            // value.
            final int status = i == 0 ? -1 : i;
            TextView tv = new TextView(this);
            tv.setText(TABS[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(v -> show(status));
            // Width 0 with weight 1 splits the row into five equal parts.
            llytTabs.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // On recreation the restored fragment is kept, and only the status is read back so the
        // highlight matches it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flyt_content, OrderFragment.newInstance(-1)).commit();
        } else {
            mStatus = savedInstanceState.getInt("status");
        }
        // Runs after the loop, because mark indexes the tabs as children of llytTabs.
        mark();
    }

    private void show(int status) {
        mStatus = status;
        mark();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flyt_content, OrderFragment.newInstance(status)).commit();
    }

    /** Colours the tab of the status shown. */
    private void mark() {
        for (int i = 0; i < TABS.length; i++) {
            // Uses the same index-to-status mapping as the tabs, so for a status from -1 to 4
            // exactly one tab gets the primary colour.
            int color = (i == 0 ? -1 : i) == mStatus ? R.color.colorPrimary : R.color.text_main;
            ((TextView) llytTabs.getChildAt(i)).setTextColor(ContextCompat.getColor(this, color));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("status", mStatus);
    }
}
