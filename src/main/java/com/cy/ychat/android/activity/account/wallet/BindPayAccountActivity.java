/*
 * Lets the user bind or rebind the Alipay or WeChat account used for payouts. init reads the
 * account type and the stored account data from intent extras, then prefills masked values and
 * shows a rebind button if an account is already bound. Otherwise it shows a bind prompt. Pressing
 * complete or rebind runs inputCheck, then starts PaymentPwdAboutActivity in CHECK mode for a
 * result. On RESULT_OK, bindAccount posts the trimmed inputs, saved earlier by inputCheck,
 * together with the returned disposableGuid, and on success returns RESULT_OK to the caller.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.cy.ychat.android.pojo.RequestPay;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.pojo.ResultPayAccount;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.RegexUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.CustomDialog;

import okhttp3.Call;

public class BindPayAccountActivity extends BaseActivity {

    /**
     * Intent extra key for an int account type: 1 means Alipay, any other value means WeChat, and
     * a missing extra defaults to 1.
     */
    public static final String TYPE = "type";

    /**
     * Intent extra key for a serializable ResultPayAccount.Data holding the stored accounts; init
     * reads it for both types.
     */
    public static final String ACCOUNT_INFO = "account_info";

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.llyt_back)
    LinearLayout llytBack;

    @BindView(R.id.tv_title)//当前页面标题
    TextView tvTitle;

    @BindView(R.id.tv_complete)
    TextView tvComplete;

    @BindView(R.id.tv_rebind)
    TextView tvRebind;

    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @BindView(R.id.tv_account)
    TextView tvAccount;

    @BindView(R.id.edt_account)
    EditText edtAccount;

    @BindView(R.id.iv_clear_account)
    ImageView ivClearAccount;

    @BindView(R.id.edt_real_name)
    EditText edtRealName;

    @BindView(R.id.iv_clear_real_name)
    ImageView ivClearRealName;

    /**
     * Chooses hints, titles, the request endpoint and the request field pair in init and
     * bindAccount.
     */
    private int mType;

    private ResultPayAccount.Data mAccountData;
    /**
     * Written by inputCheck before the password screen opens and read by bindAccount after it
     * returns.
     */
    private String mStrAccount;
    private String mStrRealName;
    /** The masked stored values the fields start with: sent back, they would overwrite the real ones. */
    private String mShownAccount;
    private String mShownName;

    /**
     * Loading dialog built once in init; shown at the start of bindAccount and dismissed in the
     * request's onFinish.
     */
    private MaterialDialog mDlgSubmit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_pay_account);
        ButterKnife.bind(this);
        // init runs after ButterKnife.bind because it reads and writes the bound views.
        init();
    }

    private void init() {
        mType = getIntent().getIntExtra(TYPE, 1);
        mAccountData = (ResultPayAccount.Data) getIntent().getSerializableExtra(ACCOUNT_INFO);
        mDlgSubmit =CustomDialog.loading(this,"提交中...");

        // The clear icon tracks whether the field has text; the setText calls later in init also
        // trigger this, so prefilled fields show it.
        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0){
                    ivClearAccount.setVisibility(View.INVISIBLE);
                }else {
                    ivClearAccount.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0){
                    ivClearRealName.setVisibility(View.INVISIBLE);
                }else {
                    ivClearRealName.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //type : 1 支付宝，其他 微信
        if (mType == 1){
            tvAccount.setText("支付宝");
            edtAccount.setHint("请输入支付宝账号");
            edtRealName.setHint("请输入支付宝账号对应的姓名");

            // An empty or null stored Alipay account means nothing is bound yet; otherwise the
            // page switches to view-and-rebind mode.
            if (TextUtils.isEmpty(mAccountData.getAlipayAccount())){
                tvTitle.setText("绑定支付宝账号");
                tvMsg.setText("只有绑定了正确的支付宝账号才可取现成功");
            }else {
                tvTitle.setText("支付宝账号");
                tvMsg.setVisibility(View.GONE);
                tvComplete.setVisibility(View.INVISIBLE);
                tvRebind.setVisibility(View.VISIBLE);

                String strAccount = mAccountData.getAlipayAccount();
                // The mask is picked by the account's shape, checked in order: phone number, then
                // email, then generic.
                if (RegexUtils.isMobilePhoneNumber(strAccount)){
                    strAccount = FormatString.hidePhoneNumber(strAccount);
                }else if (RegexUtils.isEmail(strAccount)){
                    strAccount = FormatString.hideEmail(strAccount);
                }else {
                    strAccount = FormatString.hideAccount(strAccount);
                }
                edtAccount.setText(strAccount);
                edtRealName.setText(FormatString.hideAccount(mAccountData.getAlipayName()));
            }
        }else {
            tvAccount.setText("微信");
            edtAccount.setHint("请输入微信账号");
            edtRealName.setHint("请输入微信账号对应的姓名");

            if (TextUtils.isEmpty(mAccountData.getWeixinAccount())){
                tvTitle.setText("绑定微信账号");
                tvMsg.setText("只有绑定了正确的微信账号才可取现成功");
            }else {
                tvTitle.setText("微信账号");
                tvMsg.setVisibility(View.GONE);
                tvComplete.setVisibility(View.INVISIBLE);
                tvRebind.setVisibility(View.VISIBLE);
            }

            // For WeChat both fields get the masked stored values whether or not an account is
            // bound.
            edtAccount.setText(FormatString.hideAccount(mAccountData.getWeixinAccount()));
            edtRealName.setText(FormatString.hideAccount(mAccountData.getWeixinName()));
        }
        // Taken after all setText calls, so the snapshots equal exactly what the user first sees.
        mShownAccount = edtAccount.getText().toString();
        mShownName = edtRealName.getText().toString();
    }

    @OnClick({R.id.llyt_back, R.id.tv_complete, R.id.iv_clear_account, R.id.iv_clear_real_name, R.id.tv_rebind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_back:
                finish();
                break;
            case R.id.iv_clear_account:
                // Setting null empties the field; the text watcher then hides the clear icon.
                edtAccount.setText(null);
                break;
            case R.id.iv_clear_real_name:
                edtRealName.setText(null);
                break;
            case R.id.tv_complete:
            // First bind and rebind share one path: validate the input, then confirm the payment
            // password before anything is sent.
            case R.id.tv_rebind:
                if (inputCheck()){
                    Intent intent = new Intent(this, PaymentPwdAboutActivity.class);
                    intent.putExtra("option_type", PaymentPwdAboutActivity.OptionType.CHECK);
                    // The password screen is expected to return "disposableGuid" in its result
                    // intent, which onActivityResult passes to bindAccount.
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    private boolean inputCheck() {
        // The trimmed values are kept in fields for bindAccount. Input made only of spaces, or a
        // masked value left as shown, counts as empty.
        mStrAccount = edtAccount.getText().toString().trim();
        mStrRealName = edtRealName.getText().toString().trim();

        // Example: on rebind, pressing the button with the masked account untouched makes
        // mStrAccount equal mShownAccount, so the field's hint is shown as a toast and the check
        // fails.
        if (mStrAccount.isEmpty() || mStrAccount.equals(mShownAccount)) {
            ToastUtils.showShort(this, edtAccount.getHint());
            return false;
        }
        if (mStrRealName.isEmpty() || mStrRealName.equals(mShownName)) {
            ToastUtils.showShort(this, edtRealName.getHint());
            return false;
        }

        return true;
    }

    /**
     * disposableGuid comes from the password check and is sent with the request.
     */
    private void bindAccount(String disposableGuid){
        mDlgSubmit.show();

        RequestPay request = new RequestPay(this);
        request.setDisposableGuid(disposableGuid);
        String url ;
        // Type 1 posts the Alipay field pair to the Alipay path; any other type posts the WeChat
        // pair to the WeChat path.
        if (mType == 1){
            url = Consts.SET_ALIPAY_ACCOUNT_PATH;
            request.setAlipayAccount(mStrAccount);
            request.setAlipayName(mStrRealName);
        }else {
            url = Consts.SET_WX_ACCOUNT_PATH;
            request.setWeixinAccount(mStrAccount);
            request.setWeixinName(mStrRealName);
        }

        HttpUtils.postJson(url, request, new HttpUtils.ResultCallback<ResultBase>() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort(mActivity, "当前网络不佳");
            }

            @Override
            public void onResponse(Call call, ResultBase resultBase) {
                // On success the caller receives RESULT_OK and the page closes; on failure
                // ResultBase.handleError reports the problem and the page stays open with the
                // input intact.
                if (resultBase.isSuccessful()){
                    ToastUtils.showShort(mActivity, "设置成功");
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ResultBase.handleError(mActivity, resultBase);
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
        // Only a confirmed password proceeds; a cancelled check leaves the page unchanged.
        if (resultCode == RESULT_OK){
            bindAccount(data.getStringExtra("disposableGuid"));
        }
    }
}
