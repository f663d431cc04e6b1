package com.cy.ychat.android.activity.account;

import android.os.Bundle;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;

/**
 * Changing the login password, opened from the settings screen. Only the title bar for now.
 */
public class ChangeLoginPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_login_pwd);
        initTitleBar("修改登录密码");
    }
}
