/*
 * Payment-management menu: onCreate binds the back row and two menu rows, and onViewClicked either
 * closes the screen or opens the trading-record or payment-password screen.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;

public class PayManageActivity extends BaseActivity {

    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.llyt_back) LinearLayout llytBack;
    @BindView(R.id.flyt_record) FrameLayout flytRecord;
    @BindView(R.id.flyt_pay_pwd) FrameLayout flytPayPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_manage);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llyt_back, R.id.flyt_record, R.id.flyt_pay_pwd})
    public void onViewClicked(View view) {
        // Ids without a case fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.llyt_back:
                finish();
                break;
            case R.id.flyt_record:
                startActivity(new Intent(this, TradingRecordActivity.class));
                break;
            case R.id.flyt_pay_pwd:
                startActivity(new Intent(this, PayPwdManageActivity.class));
                break;
        }
    }
}
