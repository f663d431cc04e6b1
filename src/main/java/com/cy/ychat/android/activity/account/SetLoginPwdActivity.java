package com.cy.ychat.android.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.RequestAccount;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.util.FileUtils;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.CustomDialog;

import okhttp3.Call;

/**
 * After a code login: sets the login password with the one-time guid, then hands the user back
 * to LoginActivity with result code 21.
 */
public class SetLoginPwdActivity extends BaseActivity {
    private EditText edtPwd;
    private EditText edtPwdAgain;

    private MaterialDialog mDlgSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_login_pwd);
        initTitleBar("设置登录密码");
        edtPwd = findViewById(R.id.edt_pwd);
        edtPwdAgain = findViewById(R.id.edt_pwd_again);
        mDlgSubmit = CustomDialog.loading(this, "提交中...");
        findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
    }

    private void complete() {
        String pwd = edtPwd.getText().toString();
        if (pwd.length() < 6) {
            ToastUtils.showShort(this, "密码格式不正确");
            return;
        }
        if (!pwd.equals(edtPwdAgain.getText().toString())) {
            ToastUtils.showShort(this, "两次输入的密码不一致");
            return;
        }
        mDlgSubmit.show();
        RequestAccount req = new RequestAccount(this);
        req.setToken(getIntent().getStringExtra("token"));
        req.setDisposableGuid(getIntent().getStringExtra("guid"));
        req.setPassword(FileUtils.MD5(pwd));
        HttpUtils.postJson(Consts.SET_LOGIN_PWD_PATH, req, new HttpUtils.ResultCallback<ResultBase>() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort(mActivity, "当前网络不佳");
            }

            @Override
            public void onResponse(Call call, ResultBase result) {
                if (result.isSuccessful()) {
                    Intent data = new Intent();
                    data.putExtra("user", getIntent().getSerializableExtra("user"));
                    setResult(21, data);
                    finish();
                } else {
                    ResultBase.handleError(mActivity, result);
                }
            }

            @Override
            public void onFinish() {
                mDlgSubmit.dismiss();
            }
        });
    }
}
