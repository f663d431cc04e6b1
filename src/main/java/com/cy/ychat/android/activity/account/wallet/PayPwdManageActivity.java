/*
 * Shows the payment password menu. Back closes it, the change row opens PaymentPwdAboutActivity in
 * CHANGE mode, and the forgot row shows a confirmation dialog before opening ForgotPayPwdActivity.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.view.CustomDialog;

public class PayPwdManageActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.llyt_back)
    LinearLayout llytBack;
    @BindView(R.id.flyt_change_pay_pwd)
    FrameLayout flytChangePayPwd;
    @BindView(R.id.flyt_forgot_pay_pwd)
    FrameLayout flytForgotPayPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pwd_manage);
        // The views must be bound here, before any click on them can reach onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llyt_back, R.id.flyt_change_pay_pwd, R.id.flyt_forgot_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_back:
                finish();
                break;
            case R.id.flyt_change_pay_pwd:
                // The key comes from PayPwdActivity, while the value is PaymentPwdAboutActivity's
                // own OptionType.CHANGE; as a Java enum it travels as a Serializable extra.
                Intent intent = new Intent(this, PaymentPwdAboutActivity.class);
                intent.putExtra(PayPwdActivity.OPTION_TYPE, PaymentPwdAboutActivity.OptionType.CHANGE);
                startActivity(intent);
                break;
            case R.id.flyt_forgot_pay_pwd:
                // The dialog warns that a reset takes effect after 24 hours and that fund
                // operations are restricted until then. Its callback opens ForgotPayPwdActivity,
                // and this screen stays open underneath.
                CustomDialog.alert(mActivity, "重置支付密码后24小时后生效，生效前所有涉及到资金变动的操作都将受限，是否继续？", "继续"
                        , "取消", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(new Intent(mActivity, ForgotPayPwdActivity.class));
                    }
                }).show();
                break;
        }
    }
}
