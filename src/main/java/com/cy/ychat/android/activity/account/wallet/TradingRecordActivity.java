package com.cy.ychat.android.activity.account.wallet;

import android.os.Bundle;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;

/**
 * The wallet's transaction history. Only the title bar for now.
 */
public class TradingRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_record);
        initTitleBar("交易记录");
    }
}
