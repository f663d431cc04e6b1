/*
 * Shows the user's bound bank cards, either to pick one for the caller or to unbind one, depending
 * on the IsClickable extra. The list is fetched from the server with the stored token in onCreate,
 * again on every onResume, and after each successful unbind. The adapter calls back into the
 * activity: delete asks for confirmation and posts the unbind request, and an item tap returns the
 * card as the activity result. The bind-card icon first loads user info, then opens real-name
 * authentication when getHnapayId is null, and the card form otherwise.
 */
package com.cy.ychat.android.activity.account.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.AuthenticationViewActivity;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.BankCardListInfo;
import com.cy.ychat.android.pojo.ResultBankCardList;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.pojo.ResultUserInfo;
import com.cy.ychat.android.pojo.UnbindCardReq;
import com.cy.ychat.android.pojo.UserInfo;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.CustomDialog;

import okhttp3.Call;

public class BankCardListActivity extends BaseActivity {

    @BindView(R.id.rv_bank_card)
    RecyclerView rvBankCard;
    @BindView(R.id.nolist)
    TextView nolist;
    /**
     * True puts the screen in picking mode, where rows return a card and swiping is off. False
     * puts it in delete mode.
     */
    private boolean isClickable;
    private BankCardListAdapter bankCardListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);
        ButterKnife.bind(this);

        // A missing extra gives false, so callers that only want to manage cards need not pass
        // anything.
        isClickable = getIntent().getBooleanExtra("IsClickable", false);
        rvBankCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bankCardListAdapter = new BankCardListAdapter(isClickable);
        rvBankCard.setAdapter(bankCardListAdapter);

        // The token is read once here and captured by the delete callback. onResume reads it again
        // for its own reload.
        final String token = DataManager.getInstance().readToken(BankCardListActivity.this);

        bankCardListAdapter.setOnDelCallBack(new OnDelCallBack() {
            @Override
            public void onDelClick(final BankCardListInfo bankCardListInfo) {
                // The unbind request is sent from the dialog's button callback, so nothing reaches
                // the server until the user responds to the prompt.
                CustomDialog.alert(BankCardListActivity.this, "确认要解除绑定该银行卡么？", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The card is identified to the server only by the token and the row's
                        // account number.
                        UnbindCardReq unbindCardReq = new UnbindCardReq(token, bankCardListInfo.getAcctno());
                        HttpUtils.postJson(Consts.UN_BIND, unbindCardReq, new HttpUtils.ResultCallback<ResultBase>() {
                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort(mActivity, "当前网络不佳");
                            }

                            @Override
                            public void onResponse(Call call, ResultBase response) {
                                if (response.isSuccessful()) {
                                    ToastUtils.showShort(mActivity, "解绑成功");
                                    // Reloading after success is what removes the unbound card
                                    // from the list. The adapter is never edited locally.
                                    getBankList(token);
                                } else {
                                    ResultBase.handleError(mActivity, response);
                                }
                            }
                        });
                    }
                }).show();
            }
        });

        bankCardListAdapter.setOnItemClickCallBack(new OnItemClickCallBack() {
            @Override
            public void onItemClick(BankCardListInfo data) {
                Intent intent = new Intent();
                intent.putExtra("BankName", data.getBankname());
                intent.putExtra("AcctNo", data.getAcctno());
                // The caller receives the chosen card as the extras BankName and AcctNo with
                // RESULT_OK, and this screen closes.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // onResume follows onCreate in the activity lifecycle and calls getBankList too, so the
        // first display issues two list requests.
        getBankList(token);
    }

    /**
     * Sends a GET with the token and isSuccess=1. On success it toggles the empty-list label and
     * replaces the adapter's data. Failures are only printed, so the previous list stays on
     * screen.
     */
    private void getBankList(String token) {
        HttpUtils.RequestParams params = new HttpUtils.RequestParams();
        params.add("token", token);
        params.add("isSuccess", 1);
        HttpUtils.get(this, Consts.GET_BANK_CARD_LIST, params, new HttpUtils.ResultCallback<ResultBankCardList>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, ResultBankCardList response) {
                if (response.isSuccessful()) {
                    // A non-empty list hides the "no list" label. An empty one shows it over the
                    // empty RecyclerView.
                    if (response.getData().size() > 0) {
                        nolist.setVisibility(View.GONE);
                    } else {
                        nolist.setVisibility(View.VISIBLE);
                    }
                    // setData swaps in the whole new list and notifies the adapter, so removed
                    // cards disappear even when the list becomes empty.
                    bankCardListAdapter.setData(response.getData());
                } else {
                    ResultBase.handleError(mActivity, response);
                }
            }
        });
    }

    /**
     * Both ids share this handler through the binder, and view.getId() tells them apart.
     */
    @OnClick({R.id.llyt_back, R.id.iv_bindCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_back:
                finish();
                break;
            case R.id.iv_bindCard:
                // Binding a new card goes through a user info lookup first. A network error is
                // said; unsuccessful or null-data responses do nothing.
                HttpUtils.get(getApplicationContext(), Consts.GET_USER_INFO_PATH, new HttpUtils.ResultCallback<ResultUserInfo>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtils.showShort(mActivity, "当前网络不佳");
                    }

                    @Override
                    public void onResponse(Call call, ResultUserInfo response) {
                        if (response.isSuccessful()) {
                            UserInfo userInfo = response.getData();
                            if (userInfo != null) {
                                // A null getHnapayId sends the user to real-name authentication
                                // with type 1 and its title. Otherwise they go straight to the
                                // card entry form.
                                if (userInfo.getHnapayId() == null) {
                                    Intent intent = new Intent(BankCardListActivity.this, AuthenticationViewActivity.class);
                                    intent.putExtra("type", 1);
                                    intent.putExtra("title", "实名认证");
                                    startActivity(intent);
                                } else {
                                    startActivity(new Intent(BankCardListActivity.this, BindCardInfoActivity.class));
                                }
                            }
                        }
                    }
                });
                break;
        }
    }
    /**
     * Reloading here means cards bound on the screens opened from this one show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String token = DataManager.getInstance().readToken(BankCardListActivity.this);
        getBankList(token);
    }
}
