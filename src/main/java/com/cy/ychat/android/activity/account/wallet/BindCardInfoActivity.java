/*
 * Collects a card number, ID number, real name and phone, checks that each is non-empty, and posts
 * them with the stored token to the agree-apply endpoint. A loading dialog is shown before the
 * checks and closed either at the first empty field or in the request's onFinish. On success it
 * opens CardVerifyCodeActivity with CodeUseType 1 and the entered card number. A server refusal
 * toasts the server's error text, and a request failure toasts a network message. The four clear
 * icons each empty one input.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.AgreeapplyReq;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.CustomDialog;

import okhttp3.Call;

public class BindCardInfoActivity extends BaseActivity {
    @BindView(R.id.edt_card_number)
    EditText edtCardNumber;
    @BindView(R.id.edt_id_no)
    EditText edtIdNo;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    private MaterialDialog mDlgLoading;
    /**
     * The response callback reads acctno from this field, so it holds the latest submitted value
     * when the response arrives.
     */
    String acctno,idno,acctname,mobile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_info);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llyt_back, R.id.iv_clear_card_number, R.id.iv_clear_id_no,
            R.id.iv_clear_real_name, R.id.iv_clear_phone, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_back:
                finish();
                break;
            case R.id.iv_clear_card_number:
                // Setting null text leaves the field empty, and the next bind attempt then fails
                // the emptiness check.
                edtCardNumber.setText(null);
                break;
            case R.id.iv_clear_id_no:
                edtIdNo.setText(null);
                break;
            case R.id.iv_clear_real_name:
                edtRealName.setText(null);
                break;
            case R.id.iv_clear_phone:
                edtPhone.setText(null);
                break;
            case R.id.tv_bind:
                // The dialog is shown before validation, so every early return below must dismiss
                // it itself.
                mDlgLoading = CustomDialog.loading(this);
                mDlgLoading.show();
                acctno = edtCardNumber.getText().toString();
                idno = edtIdNo.getText().toString();
                acctname = edtRealName.getText().toString();
                mobile = edtPhone.getText().toString();
                // The checks run in field order and stop at the first empty value. With both card
                // number and name empty, only the card number prompt appears. Text made only of
                // spaces is not empty and passes.
                if (acctno.isEmpty()) {
                    ToastUtils.showShort(this, "请输入您的银行卡号");
                    mDlgLoading.dismiss();
                    return;
                }
                if (idno.isEmpty()) {
                    ToastUtils.showShort(this, "请输入您的身份证号码");
                    mDlgLoading.dismiss();
                    return;
                }
                if (acctname.isEmpty()) {
                    ToastUtils.showShort(this, "请输入您的姓名");
                    mDlgLoading.dismiss();
                    return;
                }
                if (mobile.isEmpty()) {
                    ToastUtils.showShort(this, "请输入您的手机号码");
                    mDlgLoading.dismiss();
                    return;
                }
                String token = DataManager.getInstance().readToken(this);
                // The request carries the token plus the four raw inputs, with no trimming or
                // format check.
                AgreeapplyReq req = new AgreeapplyReq(token,acctno,idno,acctname,mobile);
                HttpUtils.postJson(Consts.AGREE_APPLY, req, new HttpUtils.ResultCallback<ResultBase>() {
                    @Override
                    public void onFinish() {
                        // Once the request is sent, the loading dialog is closed only here. The
                        // other callbacks leave it alone.
                        mDlgLoading.dismiss();
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort(BindCardInfoActivity.this, "当前网络不佳");
                    }
                    @Override
                    public void onResponse(Call call, ResultBase response) {
                        if (response.isSuccessful()) {
                            // This form stays open beneath the verify-code screen. CodeUseType 1
                            // and AcctNo tell that screen which flow and card the code is for.
                            startActivity(new Intent(BindCardInfoActivity.this, CardVerifyCodeActivity.class).putExtra("CodeUseType", 1).putExtra("AcctNo",acctno));

                        }else{
                            // The server's own error text is shown instead of going through
                            // ResultBase.handleError as the list screen does.
                            ToastUtils.showShort(BindCardInfoActivity.this,response.getError());
                        }
                    }
                });
                break;
        }
    }
}
