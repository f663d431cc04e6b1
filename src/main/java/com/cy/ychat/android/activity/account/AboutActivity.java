/*
 * Shows the app name and version, and two underlined links that open the privacy policy and the
 * user agreement in WebViewActivity. Tapping the back area closes the screen.
 */
package com.cy.ychat.android.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.activity.WebViewActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.util.SystemUtils;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.llyt_back)
    LinearLayout llytBack;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_agreement)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_yonghu)
    TextView tvUserAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding has to run before init, because init writes into tvVersion.
        ButterKnife.bind(this);
        init();

        // The text is wrapped in a u tag and passed through Html.fromHtml so the link labels
        // appear underlined.
        tvPrivacyPolicy.setText(Html.fromHtml("<u>" + "《隐私政策》" + "</u>"));
        tvUserAgreement.setText(Html.fromHtml("<u>" + "《用户协议》" + "</u>"));
    }

    @OnClick(R.id.tv_agreement)
    void privacyPolicy() {
        // The page address and the screen title go to WebViewActivity as extras keyed "url" and
        // "title".
        Intent webIntent = new Intent(mActivity, WebViewActivity.class);
        webIntent.putExtra("url", Consts.PRIVATE_URL);
        webIntent.putExtra("title", "隐私政策");
        startActivity(webIntent);
    }

    @OnClick(R.id.tv_yonghu)
    void userAgreement() {
        Intent webIntent = new Intent(mActivity, WebViewActivity.class);
        webIntent.putExtra("url", Consts.AGREEMENT_URL);
        webIntent.putExtra("title", "用户协议");
        startActivity(webIntent);
    }

    private void init() {
        // Joins the app name, a space, "v" and the version name. For example, a name of Name and a
        // version of 1.2.0 give "Name v1.2.0".
        StringBuffer sb = new StringBuffer().append(SystemUtils.getAppName(this))
                .append(" v" + SystemUtils.getAppVersionName(this));
        tvVersion.setText(sb);
    }


    @OnClick(R.id.llyt_back)
    public void onViewClicked() {
        // Closing the activity returns the user to the previous screen in the back stack.
        finish();
    }
}
