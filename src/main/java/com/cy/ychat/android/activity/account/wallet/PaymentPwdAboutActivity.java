/*
 * Serves three pay-password flows, chosen by the OptionType in "option_type". CHECK and CHANGE
 * wait for a finished entry, then checkPwd posts its hash to CHECK_PAY_PWD. CHECK ends there with
 * the returned guid, while CHANGE keeps the guid in mGuid and opens PayPwdActivity. SET opens
 * PayPwdActivity at once. Both of those paths meet in onActivityResult, which posts the new hash
 * with mGuid to SET_PAY_PWD and closes the screen in onFinish.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.RequestPay;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.util.FileUtils;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.CustomDialog;
import com.jungly.gridpasswordview.GridPasswordView;

import okhttp3.Call;

/**
 * The pay password: CHECK verifies it and returns a one-time guid ("disposableGuid"); CHANGE
 * verifies the old one and then sets a new one; SET sets the first one. New passwords are typed
 * twice in PayPwdActivity.
 */
public class PaymentPwdAboutActivity extends BaseActivity {
    /**
     * One request code for both launches of PayPwdActivity, so onActivityResult handles the SET
     * and CHANGE paths alike.
     */
    private static final int REQ_PWD = 1;

    /** 操作类型：设置、验证、修改支付密码 */
    public enum OptionType { SET, CHECK, CHANGE }

    private GridPasswordView ps;

    private OptionType mType;
    /** The guid from the old password's check (CHANGE); null when setting the first one. */
    private String mGuid;

    /**
     * One loading dialog is reused by both requests, and each callback's onFinish dismisses it.
     */
    private MaterialDialog mDlgSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_pwd_about);
        TextView tvMsg = findViewById(R.id.tv_msg);
        ps = findViewById(R.id.ps);
        mDlgSubmit = CustomDialog.loading(this, "提交中...");
        // The extra is required: it picks the title, the prompt and what a finished entry leads
        // to.
        mType = (OptionType) getIntent().getSerializableExtra("option_type");
        switch (mType) {
            case CHECK:
                initTitleBar("验证支付密码");
                tvMsg.setText("请输入支付密码");
                break;
            case CHANGE:
                initTitleBar("修改支付密码");
                tvMsg.setText("请输入原支付密码");
                break;
            case SET:
                initTitleBar("设置支付密码");
                // Only on a fresh start: after recreation the PayPwdActivity launched before is
                // still pending, and launching again would stack a second one.
                if (savedInstanceState == null) {
                    startActivityForResult(new Intent(this, PayPwdActivity.class), REQ_PWD);
                }
                break;
        }
        ps.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                checkPwd(psw);
            }
        });
    }

    private void checkPwd(String psw) {
        mDlgSubmit.show();
        RequestPay req = new RequestPay(this);
        // The entry is passed through FileUtils.MD5 before posting, the same way the new password
        // is in onActivityResult.
        req.setPayPassword(FileUtils.MD5(psw));
        HttpUtils.postJson(Consts.CHECK_PAY_PWD_PATH, req, new HttpUtils.ResultCallback<ResultBase<String>>() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort(mActivity, "当前网络不佳");
                // Clearing the cells lets the user type the password again from the start.
                ps.clearPassword();
            }

            @Override
            public void onResponse(Call call, ResultBase<String> result) {
                if (!result.isSuccessful()) {
                    ResultBase.handleError(mActivity, result);
                    ps.clearPassword();
                } else if (mType == OptionType.CHANGE) {
                    // For CHANGE the guid from the check is kept and later sent with the new
                    // password.
                    mGuid = result.getData();
                    startActivityForResult(new Intent(mActivity, PayPwdActivity.class), REQ_PWD);
                } else {
                    // For CHECK the caller gets RESULT_OK with the guid under "disposableGuid".
                    setResult(RESULT_OK, new Intent().putExtra("disposableGuid", result.getData()));
                    finish();
                }
            }

            @Override
            public void onFinish() {
                mDlgSubmit.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_PWD) return;
        if (resultCode != 16) {
            // Back from PayPwdActivity: nothing was set.
            finish();
            return;
        }
        mDlgSubmit.show();
        RequestPay req = new RequestPay(this);
        // The new password comes back as the PayPwdActivity.PWD extra and is hashed like the
        // check. mGuid is null for SET, so only CHANGE sends a guid.
        req.setPayPassword(FileUtils.MD5(data.getStringExtra(PayPwdActivity.PWD)));
        req.setDisposableGuid(mGuid);
        HttpUtils.postJson(Consts.SET_PAY_PWD_PATH, req, new HttpUtils.ResultCallback<ResultBase>() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort(mActivity, "当前网络不佳");
            }

            @Override
            public void onResponse(Call call, ResultBase result) {
                if (result.isSuccessful()) {
                    ToastUtils.showShort(mActivity, "设置成功");
                    // RESULT_OK is set only here; after a server or network error the caller gets
                    // the default result.
                    setResult(RESULT_OK);
                } else {
                    ResultBase.handleError(mActivity, result);
                }
            }

            @Override
            public void onFinish() {
                mDlgSubmit.dismiss();
                // Finishing in onFinish closes the screen after a success, a server error and a
                // network error alike, so a failed set means starting the flow again.
                finish();
            }
        });
    }
}
