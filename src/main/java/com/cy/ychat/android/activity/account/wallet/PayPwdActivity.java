/*
 * Collects a six-digit payment password that is entered twice, and returns it to the caller once
 * both entries match. init starts entry shortly after creation and watches each change of the
 * GridPasswordView. The first full entry is stored in mStrFirstPwd and the box is cleared for
 * confirmation. A matching second entry reveals the complete button, and a different one shows the
 * alert and clears the box again. Tapping complete puts the stored password under PWD with result
 * code 16 and closes; the back row closes without calling setResult.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.jungly.gridpasswordview.GridPasswordView;

public class PayPwdActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.llyt_back)
    LinearLayout llytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @BindView(R.id.ps)
    GridPasswordView ps;

    @BindView(R.id.tv_alert)
    TextView tvAlert;
    @BindView(R.id.llyt_alert)
    LinearLayout llytAlert;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    public static final String OPTION_TYPE = "option_type";
    public static final String CODE = "code";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String DISPOSABLEGUID = "disposableGuid";
    public static final String PWD = "pwd";
    /**
     * 操作类型
     */
    private OptionType mType;

    private MaterialDialog mDlgChcek, mDlgSetting, mDlgChange;

    /**
     * Stays null until the first six-character entry and is never reset afterwards, so every later
     * attempt is compared against that first entry.
     */
    private String mStrFirstPwd = null;
    private String mStrOldPwd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pwd);
        // Binding must come before init, because init uses tvComplete and ps straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Simulates a tap on the password view 300 ms after setup; tvComplete only supplies the
        // handler queue for the delayed runnable.
        tvComplete.postDelayed(new Runnable() {
            @Override
            public void run() {
                ps.performClick();
            }
        }, 300);
        ps.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Only a full six-character entry is acted on; any other length, including the
                // text left after a clear, hides both the alert and the complete button.
                if (psw.length() == 6) {
                    if(null != mStrFirstPwd) {
                        // Example: with 123456 stored, a second entry of 123456 shows complete. A
                        // second entry of 654321 shows the alert and clears the box, and 123456
                        // stays as the reference.
                        if (mStrFirstPwd.equals(psw)) {
                            tvComplete.setVisibility(View.VISIBLE);
                        } else {
                            llytAlert.setVisibility(View.VISIBLE);
                            clearPayPwd();
                        }
                    } else {
                        mStrFirstPwd = psw;
                        // The prompt asks the user to enter the password again to confirm it.
                        tvMsg.setText("请再次填写以确认");
                        clearPayPwd();
                    }
                } else {
                    llytAlert.setVisibility(View.GONE);
                    tvComplete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInputFinish(String psw) {

            }


        });
    }

    /**
     * The clear is posted so that it runs after the current onTextChanged call returns, instead of
     * changing the text from inside that callback.
     */
    private void clearPayPwd() {
        tvComplete.post(new Runnable() {
            @Override
            public void run() {
                ps.clearPassword();
            }
        });
    }

    /**
     * 操作类型
     */
    public enum OptionType {
        CHECK,//验证密码
        SET,//设置密码
        CHANGE,//修改密码
        FORGOT//忘记密码
    }

    @OnClick({R.id.llyt_back, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_back:
                finish();
                break;
            case R.id.tv_complete:
                Intent data = new Intent();
                // The value sent is the first entry, which by this point equals the confirmed one;
                // the caller reads it under PWD with result code 16.
                data.putExtra(PWD, mStrFirstPwd);
                setResult(16, data);
                finish();
                break;
        }
    }
}
