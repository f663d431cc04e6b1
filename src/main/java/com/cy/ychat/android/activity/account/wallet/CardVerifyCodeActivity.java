package com.cy.ychat.android.activity.account.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.BindCardReq;
import com.cy.ychat.android.util.ToastUtils;

/**
 * Second step of binding a card: the code sent to the bank's phone number (CodeUseType 1). The card
 * list shows the new card when it is back on screen (it reloads itself).
 */
public class CardVerifyCodeActivity extends BaseActivity {
    private EditText edtCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_verify_code);
        initTitleBar("填写验证码");
        edtCode = findViewById(R.id.edt_code);
        findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindCard();
            }
        });
    }

    private void bindCard() {
        String code = edtCode.getText().toString().trim();
        if (code.length() < 6) {
            ToastUtils.showShort(this, "验证码格式不正确");
            return;
        }
        BindCardReq req = new BindCardReq(DataManager.getInstance().readToken(this),
                getIntent().getStringExtra("AcctNo"), code);
        submit(Consts.BIND_CARD_PATH, req, () -> {
            ToastUtils.showShort(mActivity, "绑定成功");
            finish();
        });
    }
}
