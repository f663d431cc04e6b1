package com.cy.ychat.android.activity;

import android.os.Bundle;

import com.cy.ychat.android.R;
import com.cy.ychat.android.fragment.OrderFragment;

/**
 * My orders: all of them (type -1) in an OrderFragment.
 */
public class MyOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        initTitleBar("我的订单");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flyt_content, OrderFragment.newInstance(-1)).commit();
        }
    }
}
