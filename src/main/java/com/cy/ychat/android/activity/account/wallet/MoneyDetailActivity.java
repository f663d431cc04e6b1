package com.cy.ychat.android.activity.account.wallet;

import android.os.Bundle;
import android.widget.TextView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.FormatString;

/**
 * The small-change balance handed over as the "money" extra (in fen).
 */
public class MoneyDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        initTitleBar("零钱");
        long money = getIntent().getLongExtra("money", 0);
        ((TextView) findViewById(R.id.tv_money)).setText("¥ " + FormatString.formatMoney(money));
    }
}
