/*
 * Collects a real name and an ID number, checks them on the device, and only then sends them with
 * the stored token through BaseActivity.submit, which shows the loading dialog and runs the
 * success callback once the server takes them. The "type" extra is read only inside that callback
 * to pick where the user goes next.
 */
package com.cy.ychat.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.account.wallet.BindCardInfoActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.AgreeapplyReq;
import com.cy.ychat.android.util.RegexUtils;
import com.cy.ychat.android.util.ToastUtils;

/**
 * Real-name verification, titled by the "title" extra: name and ID number go to the server. Extra
 * "type" 1 (from the bank cards) goes on to the card form afterwards, 0 (from the Me tab) closes.
 */
public class AuthenticationViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_view);
        initTitleBar(getIntent().getStringExtra("title"));
        final EditText edtRealName = findViewById(R.id.edt_real_name);
        final EditText edtIdNo = findViewById(R.id.edt_id_no);
        // The checks run in order and stop at the first that fails, so only one toast shows; an
        // empty name with a malformed ID number reports only the missing name.
        findViewById(R.id.tv_complete).setOnClickListener(v -> {
            String name = edtRealName.getText().toString();
            String idNo = edtIdNo.getText().toString();
            if (name.isEmpty()) {
                ToastUtils.showShort(this, "请输入您的姓名");
            } else if (idNo.isEmpty()) {
                ToastUtils.showShort(this, "请输入您的身份证号码");
            } else if (!RegexUtils.isIdCardNumber(idNo)) {
                ToastUtils.showShort(this, "身份证号码格式不正确");
            } else {
                String token = DataManager.getInstance().readToken(this);
                // Unlike the two-argument submit, this callback sets no RESULT_OK, so the caller
                // gets no result from this screen.
                submit(Consts.AUTHENTICATION_PATH, new AgreeapplyReq(token, null, idNo, name, null), () -> {
                    ToastUtils.showShort(this, "认证成功");
                    // A missing extra reads as 0, so only an exact 1 opens the card form; finish
                    // runs in both cases.
                    if (getIntent().getIntExtra("type", 0) == 1) {
                        startActivity(new Intent(this, BindCardInfoActivity.class));
                    }
                    finish();
                });
            }
        });
    }
}
