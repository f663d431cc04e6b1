/*
 * The password needs at least six characters and must match its repeat. It is then passed through
 * FileUtils.MD5 and sent with the "token" and "guid" extras. Only in the callback given to submit
 * does the screen return result 21, carrying the "user" extra through unchanged, and close.
 */
package com.cy.ychat.android.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.RequestAccount;
import com.cy.ychat.android.util.FileUtils;
import com.cy.ychat.android.util.ToastUtils;

/**
 * After a code login: sets the login password with the one-time guid, then hands the user back
 * to LoginActivity with result code 21.
 */
public class SetLoginPwdActivity extends BaseActivity {
    private EditText edtPwd;
    private EditText edtPwdAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_login_pwd);
        initTitleBar("设置登录密码");
        edtPwd = findViewById(R.id.edt_pwd);
        edtPwdAgain = findViewById(R.id.edt_pwd_again);
        findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
    }

    private void complete() {
        String pwd = edtPwd.getText().toString();
        // The length is taken from the raw, untrimmed text, so spaces count: "abcde " passes.
        if (pwd.length() < 6) {
            ToastUtils.showShort(this, "密码格式不正确");
            return;
        }
        // Checked after the length rule, so a short password shows only the format message.
        if (!pwd.equals(edtPwdAgain.getText().toString())) {
            ToastUtils.showShort(this, "两次输入的密码不一致");
            return;
        }
        RequestAccount req = new RequestAccount(this);
        req.setToken(getIntent().getStringExtra("token"));
        req.setDisposableGuid(getIntent().getStringExtra("guid"));
        req.setPassword(FileUtils.MD5(pwd));
        // setResult and finish sit in this callback, so the caller gets result 21 only from this
        // path; otherwise the screen stays open.
        submit(Consts.SET_LOGIN_PWD_PATH, req, () -> {
            Intent data = new Intent();
            data.putExtra("user", getIntent().getSerializableExtra("user"));
            setResult(21, data);
            finish();
        });
    }
}
