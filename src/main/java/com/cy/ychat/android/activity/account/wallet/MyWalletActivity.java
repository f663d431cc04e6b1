/*
 * Wallet screen that shows the user's small-change balance and links to the wallet's sub-screens.
 * After the views are bound in onCreate, the balance is fetched again on every resume, shown with
 * a yuan sign, and its raw value is kept in mMoney. Every click on a bound row goes through
 * onViewClicked, which either closes the screen or opens the bank-card list, balance detail,
 * trading record, payment-password or gather screen. The balance detail screen receives mMoney as
 * an extra.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.activity.conversion.gather.GatherActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.common.FormatString;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.pojo.ResultSamllCharge;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.ToastUtils;

import okhttp3.Call;

/**
 * 功能：我的钱包
 */

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.llyt_back) LinearLayout llytBack;
    @BindView(R.id.tv_money) TextView tvMoney;
    /**
     * Raw balance from the server. It stays 0 until the first successful response, and that is the
     * value a click on the balance row sends before the response arrives.
     */
    private long mMoney = 0;        // 零钱

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the shown balance each time the user
        // comes back from any screen opened below.
        getMoney();
    }

    /** 获取零钱 */
    private void getMoney(){
        HttpUtils.get(mActivity, Consts.GET_SMALL_CHANGE_PATH,
                new HttpUtils.ResultCallback<ResultSamllCharge>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On a network error the previous balance text and mMoney are kept.
                        ToastUtils.showShort(mActivity, "当前网络不佳");
                    }

                    @Override
                    public void onResponse(Call call, ResultSamllCharge result) {
                        if (result.isSuccessful()){
                            // mMoney is updated before the text so that a later tap on the balance
                            // row passes the same value that is shown.
                            mMoney = result.getData().getSmallChange();
                            tvMoney.setText("¥ " + FormatString.formatMoney(mMoney));
                        }else {
                            // An unsuccessful result is handed to ResultBase.handleError, and the
                            // displayed balance is left unchanged.
                            ResultBase.handleError(mActivity, result);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @OnClick({R.id.bind_card_layout,R.id.flyt_pay_pwd, R.id.flyt_record, R.id.flyt_gather
            , R.id.flyt_money, R.id.llyt_back})
    public void onViewClicked(View view) {
        // The switch has no default, so any other id does nothing.
        switch (view.getId()) {
            case R.id.bind_card_layout:
                startActivity(new Intent(this,BankCardListActivity.class).putExtra("IsClickable",false));
                break;
            case R.id.llyt_back:
                finish();
                break;
            case R.id.flyt_money:
                Intent intentMoney = new Intent(this, MoneyDetailActivity.class);
                intentMoney.putExtra("money", mMoney);
                // Request code 1 is used here, but the balance is refreshed by onResume when this
                // screen returns, not by a result handler.
                startActivityForResult(intentMoney, 1);
                break;
            case R.id.flyt_record:
                startActivity(new Intent(this, TradingRecordActivity.class));
                break;
            case R.id.flyt_pay_pwd:
                startActivity(new Intent(this, PayPwdManageActivity.class));
                break;
            case R.id.flyt_gather:
                startActivity(new Intent(mActivity, GatherActivity.class));
                break;
        }
    }
}
