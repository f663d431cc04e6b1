/*
 * Shows the balance from the "money" extra, formatted by FormatString.formatMoney, and routes
 * three rows to other wallet screens. Only the bank card row brings data back: the picked card's
 * BankName and its masked AcctNo replace the bank card line.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.FormatString;

/**
 * The small-change balance handed over as the "money" extra (in fen), with the accounts it is
 * withdrawn to, a bank card picked from the bound ones and the pay management.
 */
public class MoneyDetailActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        initTitleBar("零钱");
        // A missing extra shows as zero.
        long money = getIntent().getLongExtra("money", 0);
        ((TextView) findViewById(R.id.tv_money)).setText("¥ " + FormatString.formatMoney(money));
        findViewById(R.id.flyt_pay_account).setOnClickListener(this);
        findViewById(R.id.flyt_pay_manage).setOnClickListener(this);
        findViewById(R.id.flyt_bank_card).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flyt_pay_account:
                startActivityForResult(new Intent(this, PayAccountActivity.class), 1);
                break;
            case R.id.flyt_pay_manage:
                startActivity(new Intent(this, PayManageActivity.class));
                break;
            case R.id.flyt_bank_card:
                // Opened for a result under request code 2 with IsClickable set; the picked card
                // arrives in onActivityResult.
                startActivityForResult(new Intent(this, BankCardListActivity.class).putExtra("IsClickable", true), 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2 with RESULT_OK reads data, so backing out of the card list leaves the
        // line unchanged, and a return from the pay account screen (request 1) changes nothing
        // here.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            ((TextView) findViewById(R.id.tv_bank_card)).setText(data.getStringExtra("BankName") + " "
                    + FormatString.hideCardNumber(data.getStringExtra("AcctNo")));
        }
    }
}
