package com.cy.ychat.android.activity.account.wallet;

import android.os.Bundle;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;

/**
 * Resetting a forgotten payment password. Only the title bar for now.
 */
public class ForgotPayPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pay_pwd);
        initTitleBar("忘记支付密码");
    }
}
