/*
 * Shows the user's linked WeChat and Alipay payment accounts in masked form and opens
 * BindPayAccountActivity to change either one. init shows a loading dialog and calls
 * getPayAccount. The response callback fills the two text views and keeps the data in mAccountData
 * for the bind screen, while onFinish dismisses the dialog. A network error or unsuccessful result
 * closes the screen. When the bind screen returns RESULT_OK, this screen reports RESULT_OK to its
 * own caller and fetches the accounts again.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.common.FormatString;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.pojo.ResultPayAccount;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.RegexUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.CustomDialog;

import okhttp3.Call;

/**
 * 支付账号信息管理
 */

public class PayAccountActivity extends BaseActivity {

    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.llyt_back) LinearLayout llytBack;
    @BindView(R.id.tv_wx) TextView tvWx;
    @BindView(R.id.flyt_wx) FrameLayout flytWx;
    @BindView(R.id.tv_alipay) TextView tvAlipay;
    @BindView(R.id.flyt_alipay) FrameLayout flytAlipay;
    /**
     * Created and shown only in init; the onFinish of every request, including refreshes,
     * dismisses it.
     */
    private MaterialDialog mDlgLoading;
    /**
     * Null until the first successful response, so tapping a row before then sends a null
     * account_info extra.
     */
    private ResultPayAccount.Data mAccountData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_account);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mDlgLoading = CustomDialog.loading(this);
        mDlgLoading.show();
        getPayAccount();
    }

    /** 获取用户支付账号 */
    private void getPayAccount() {
        HttpUtils.get(mActivity, Consts.GET_PAY_ACCOUNT_PATH,
                new HttpUtils.ResultCallback<ResultPayAccount>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showShort(mActivity, "当前网络不佳");
                        // The screen has nothing to show without account data, so it closes on a
                        // network error.
                        finish();
                    }

                    @Override
                    public void onResponse(Call call, ResultPayAccount result) {
                        if (result.isSuccessful()){
                            mAccountData = result.getData();
                            // A null or empty WeChat account leaves the text view as laid out.
                            if (!TextUtils.isEmpty(mAccountData.getWeixinAccount())){
                                tvWx.setText(FormatString.hideAccount(mAccountData.getWeixinAccount()));
                            }
                            if (!TextUtils.isEmpty(mAccountData.getAlipayAccount())){
                                String account = mAccountData.getAlipayAccount();
                                String shortAccount;
                                // 判断账号类型，手机、邮箱、普通账号
                                if (RegexUtils.isMobilePhoneNumber(account)){
                                    shortAccount = FormatString.hidePhoneNumber(account);
                                }else if (RegexUtils.isEmail(account)){
                                    shortAccount = FormatString.hideEmail(account);
                                }else {
                                    shortAccount = FormatString.hideAccount(account);
                                }
                                tvAlipay.setText(shortAccount);
                            }
                        }else {
                            ResultBase.handleError(mActivity, result);
                            // After the error is handled, the screen closes here as well as on a
                            // network error.
                            finish();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Dismisses the loading dialog once the request completes.
                        mDlgLoading.dismiss();
                    }
                });
    }

    @OnClick({R.id.llyt_back, R.id.flyt_wx, R.id.flyt_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_back:
                finish();
                break;
            case R.id.flyt_wx:
                Intent intentWx = new Intent(this, BindPayAccountActivity.class);
                // Any type but 1 makes BindPayAccountActivity bind WeChat.
                intentWx.putExtra("type", 2);
                intentWx.putExtra("account_info", mAccountData);
                // Both rows use request code 1, and onActivityResult ignores the request code, so
                // a successful bind of either account triggers the refresh.
                startActivityForResult(intentWx, 1);
                break;
            case R.id.flyt_alipay:
                Intent intent = new Intent(this, BindPayAccountActivity.class);
                // Type 1 binds Alipay.
                intent.putExtra("type", 1);
                intent.putExtra("account_info", mAccountData);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or other result keeps the shown accounts and sets no result for the caller.
        if (resultCode == RESULT_OK){
            // Passes the success on so the screen that opened this one can react to the changed
            // accounts.
            setResult(RESULT_OK);
            getPayAccount();
        }
    }
}
