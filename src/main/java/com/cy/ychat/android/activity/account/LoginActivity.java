/*
 * Runs a phone-number login screen with two modes, password and verification code, chosen by which
 * of two panels is visible. Each click goes through onViewClicked, which runs inputCheck and then
 * calls login, loginByCode or getCode; inputCheck also stores the trimmed input in fields that
 * those methods read. A password login saves the returned user and token and connects to RongIM in
 * rcLogin. A code login first opens SetLoginPwdActivity and goes on in onActivityResult when that
 * returns result code 21. After RongIM connects, the activity either returns RESULT_OK to its
 * caller when a share type was passed in, or opens the payment-password screen or MainActivity.
 */
package com.cy.ychat.android.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.activity.MainActivity;
import com.cy.ychat.android.activity.account.wallet.PaymentPwdAboutActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.network.ServiceManager;
import com.cy.ychat.android.pojo.RequestAccount;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.pojo.ResultUserInfo;
import com.cy.ychat.android.pojo.UserInfo;
import com.cy.ychat.android.rc.YChatAppContext;
import com.cy.ychat.android.util.BitmapUtils;
import com.cy.ychat.android.util.FileUtils;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.RegexUtils;
import com.cy.ychat.android.util.SystemUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.CustomDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.RongIMClient;
import io.rong.imkit.RongIM;

import okhttp3.Call;

/**
 * The annotated fields must stay non-private because the view binder assigns them directly.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.llyt_back)
    LinearLayout llytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.riv_avatar)
    RoundedImageView rivAvatar;

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.flyt_pwd_login)
    FrameLayout flytPwdLogin;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.flyt_code_login)
    FrameLayout flytCodeLogin;
    @BindView(R.id.tv_change_login_way)
    TextView tvChangeLoginWay;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * These three are filled by inputCheck and read by the request methods and rcLogin, so each
     * request must follow a successful inputCheck.
     */
    String mStrPhoneNumber;
    String mStrPwd;
    private String mStrCode;

    /**
     * One loading dialog is created in init and shared across the whole login sequence. Whichever
     * step ends that sequence must dismiss it.
     */
    MaterialDialog mDlgLogining;

    /**
     * This holds the Rx subscription started in rcLogin, so onDestroy can cancel it.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * When type is non-empty, back navigation calls popAllActivity and a completed login finishes
     * with RESULT_OK instead of moving on.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // getStringExtra returns null when the extra is absent. The value is normalised to an
        // empty string so later checks see one consistent value.
        type = TextUtils.isEmpty(getIntent().getStringExtra("SHARE_TYPE")) ? "" : getIntent().getStringExtra("SHARE_TYPE");

        checkPermissionAll();

        init();
    }

    private void init() {
        tvTitle.setText(SystemUtils.getAppName(this) + "登录");
        mDlgLogining = CustomDialog.loading(this, "登录中...");

        // If a user was saved earlier, the screen is prefilled with that user's avatar and phone
        // number. Focus then moves to the password field, since that is all that is left to type.
        UserInfo user = DataManager.getInstance().getUserInfo(mActivity, false, null);
        if (user != null) {
            BitmapUtils.displayAvatar(mActivity, user.getHeadPortrait(), rivAvatar);
            edtPhone.setText(user.getMobilePhone());
            edtPwd.requestFocus();
        }
    }


    @Override
    public void onBackPressed() {
        // This follows the same rule as the on-screen back button.
        if (!TextUtils.isEmpty(type)) {
            YChatAppContext.getInstance().popAllActivity();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.llyt_back, R.id.tv_get_code, R.id.tv_change_login_way, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_back:
                if (!TextUtils.isEmpty(type)) {
                    YChatAppContext.getInstance().popAllActivity();
                } else {
                    finish();
                }
                break;
            case R.id.tv_change_login_way:
                // The code panel's visibility is the mode flag: visible means code mode. The label
                // always names the other mode. INVISIBLE keeps both panels' layout space.
                if (flytCodeLogin.getVisibility() == View.VISIBLE) {
                    tvChangeLoginWay.setText("切换为验证码登录");
                    flytPwdLogin.setVisibility(View.VISIBLE);
                    flytCodeLogin.setVisibility(View.INVISIBLE);
                    edtPhone.setHint("请填写手机号");
                } else {
                    tvChangeLoginWay.setText("切换为密码登录");
                    flytPwdLogin.setVisibility(View.INVISIBLE);
                    flytCodeLogin.setVisibility(View.VISIBLE);
                    edtPhone.setHint("请填写手机号/语基号");
                }
                break;

            case R.id.tv_get_code:
                // The button is disabled before the request so repeated taps cannot send several
                // codes. It is enabled again on a failed request or when the countdown ends.
                if (inputCheck(true, false, false)) {
                    tvGetCode.setEnabled(false);
                    getCode();
                }
                break;

            case R.id.tv_login:
                // The same visibility flag chooses which inputs are checked and which endpoint is
                // called.
                if (flytCodeLogin.getVisibility() == View.VISIBLE) {
                    if (inputCheck(true, false, true)) {
                        loginByCode();
                    }
                } else {
                    if (inputCheck(true, true, false)) {
                        login();
                    }
                }
                break;
        }
    }


    /**
     * All three fields are read on every call, whatever the flags, so the cached values are always
     * current. Checks run in order and stop at the first failure, showing one toast. For example,
     * a valid phone with password " abc12 " trims to 5 characters and fails the password check;
     * with checkPwd false, the same input passes.
     */
    private boolean inputCheck(boolean checkPhone, boolean checkPwd, boolean checkCode) {
        mStrPhoneNumber = edtPhone.getText().toString().trim();
        mStrPwd = edtPwd.getText().toString().trim();
        mStrCode = edtCode.getText().toString().trim();

        if (checkPhone && !RegexUtils.isMobilePhoneNumber(mStrPhoneNumber)) {
            ToastUtils.showShort(mActivity, "手机号格式不正确");
            return false;
        }
        if (checkPwd && mStrPwd.length() < 6) {
            ToastUtils.showShort(mActivity, "密码格式不正确");
            return false;
        }
        if (checkCode && mStrCode.length() < 6) {
            ToastUtils.showShort(mActivity, "验证码格式不正确");
            return false;
        }

        return true;
    }

    private void login() {
        // The dialog stays up until onError, a failed response, or one of rcLogin's callbacks
        // dismisses it.
        mDlgLogining.show();
        RequestAccount reqBean = new RequestAccount(mActivity);
        reqBean.setMobilePhone(mStrPhoneNumber);
        // The password is sent as FileUtils.MD5 of the trimmed text, not as typed.
        reqBean.setPassword(FileUtils.MD5(mStrPwd));
        HttpUtils.postJson(Consts.LOGIN_PWD_PATH, reqBean, new HttpUtils.ResultCallback<ResultUserInfo>() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort(mActivity, "当前网络不佳");
                mDlgLogining.dismiss();
            }

            @Override
            public void onResponse(Call call, final ResultUserInfo result) {
                if (result.isSuccessful()) {
                    UserInfo info = result.getData();
                    DataManager.getInstance().saveUserInfo(mActivity, info);
                    DataManager.getInstance().saveToken(mActivity, info.getToken());
                    // The dialog is left showing; rcLogin dismisses it once the connection
                    // succeeds or fails.
                    rcLogin(info);

                } else {
                    mDlgLogining.dismiss();
                    ResultBase.handleError(mActivity, result);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void loginByCode() {
        mDlgLogining.show();
        RequestAccount reqBean = new RequestAccount(mActivity);
        reqBean.setMobilePhone(mStrPhoneNumber);
        reqBean.setVerificationCode(mStrCode);
        HttpUtils.postJson(Consts.LOGIN_CODE_PATH, reqBean, new HttpUtils.ResultCallback<ResultUserInfo>() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort(mActivity, "当前网络不佳");
                mDlgLogining.dismiss();
            }

            @Override
            public void onResponse(Call call, final ResultUserInfo result) {
                // On success nothing is saved yet. The guid, token and whole user go to
                // SetLoginPwdActivity, and the dialog stays open until onActivityResult.
                if (result.isSuccessful()) {
                    UserInfo info = result.getData();
                    Intent intent = new Intent(mActivity, SetLoginPwdActivity.class);
                    intent.putExtra("guid", info.getDisposableGuid());
                    intent.putExtra("token", info.getToken());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user", info);
                    intent.putExtras(bundle);
                    // onActivityResult checks only resultCode, not this request code.
                    startActivityForResult(intent, 12);
                } else {
                    mDlgLogining.dismiss();
                    ResultBase.handleError(mActivity, result);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * Connects RongIM with the user's IM token; the rest of the login depends on which callback
     * fires. onDatabaseOpened does nothing.
     */
    private void rcLogin(final UserInfo info) {
        RongIM.connect(info.getImToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }

            @Override
            public void onSuccess(String s) {
                mDlgLogining.dismiss();
                // A caller that passed a share type gets RESULT_OK back and skips the
                // payment-password and MainActivity steps.
                if (!TextUtils.isEmpty(type)) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // When no payment password is set, PaymentPwdAboutActivity opens in SET mode,
                    // and this activity is not finished on this path.
                    if (info.getIsSetPayPassword() == 0) {
                        Intent intent = new Intent(mActivity, PaymentPwdAboutActivity.class);
                        intent.putExtra("option_type", PaymentPwdAboutActivity.OptionType.SET);
                        startActivity(intent);
                    } else {
                        // A code login has no password, so a fixed placeholder is sent instead
                        String pwd = flytCodeLogin.getVisibility() == View.VISIBLE ? "000000" : mStrPwd;
                        // The request runs on the io scheduler and its result arrives on the main
                        // thread, where it can touch views and start activities.
                        Disposable disposable = ServiceManager.getGoodsService()
                                .getUserIdForShanLiLang(info.getUserId(), mStrPhoneNumber, "2", pwd)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                // Answered, refused or failed, the login goes on to MainActivity.
                                .doOnTerminate(() -> {
                                    startActivity(new Intent(mActivity, MainActivity.class));
                                    finish();
                                })
                                .subscribe(resultShanLiLanUserIdResultBase -> resultShanLiLanUserIdResultBase.handleResult(() -> {
                                    // An id is stored only when the response carries data.
                                    if (resultShanLiLanUserIdResultBase.getData() != null) {
                                        String userId = resultShanLiLanUserIdResultBase.getData().getUserId();
                                        DataManager.getInstance().saveShanLiLangUserId(LoginActivity.this, userId);
                                    }
                                }), throwable -> ToastUtils.showShort(mActivity, "当前网络不佳"));

                        // The subscription is tracked so onDestroy can drop it if the activity
                        // goes away before the reply.
                        disposables.add(disposable);
                    }
                }
            }

            @Override
            public void onError(final RongIMClient.ConnectionErrorCode errorCode) {
                // A token error gets a fixed message; any other error code is shown by its enum
                // name.
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    mDlgLogining.dismiss();
                    // The toast is posted through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(mActivity, "Token错误");
                        }
                    });
                } else {
                    mDlgLogining.dismiss();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(mActivity, errorCode.toString());
                        }
                    });
                }
            }
        });
    }

    private void getCode() {
        RequestAccount reqBean = new RequestAccount(this);
        reqBean.setMobilePhone(mStrPhoneNumber);
        reqBean.setType("1");
        HttpUtils.postJson(Consts.SEND_VER_CODE_PATH, reqBean, new HttpUtils.ResultCallback<ResultBase>() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort(mActivity, "当前网络不佳");
                tvGetCode.setEnabled(true);
            }

            @Override
            public void onResponse(Call call, final ResultBase result) {
                if (result.isSuccessful()) {
                    // The button stays disabled through the 60-second countdown; the timer's
                    // onFinish enables it again.
                    mTimer.start();
                } else {
                    tvGetCode.setEnabled(true);
                    ResultBase.handleError(mActivity, result);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * The timer runs 60000 ms with 1000 ms ticks. The label shows whole seconds left by integer
     * division; for example, 45300 ms left shows 45.
     */
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (millisUntilFinished != 0)
                tvGetCode.setText((millisUntilFinished / 1000) + "s后重新发送");
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setText("发送验证码");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so ticks cannot update the button after the activity is
        // destroyed. Pending Rx work is disposed for the same reason.
        mTimer.cancel();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is dismissed on any result, since loginByCode left it open.
        mDlgLogining.dismiss();
        // Only result code 21 continues the login. Any other result, including a cancel, leaves
        // the user on this screen.
        if (resultCode == 21) {
            UserInfo user = (UserInfo) data.getSerializableExtra("user");
            // The single-use guid is cleared before the user is saved, so it is not stored with
            // the profile.
            user.setDisposableGuid(null);

            DataManager.getInstance().saveUserInfo(mActivity, user);
            DataManager.getInstance().saveToken(mActivity, user.getToken());
            rcLogin(user);
        }
    }
}
