/*
 * Settings screen that lets the user open the privacy, mute and password screens, start an update
 * check or log out. On start it shows an alert icon when an update is pending. onCreate inflates
 * the layout, binds the annotated views and then starts a background version check whose result
 * only changes that icon. Every tap on a settings row arrives at onViewClicked, which branches on
 * the clicked view's id.
 */
package com.cy.ychat.android.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.manager.AppManager;
import com.cy.ychat.android.pojo.ResultUpdate;
import com.cy.ychat.android.rc.YChatAppContext;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.SystemUtils;
import com.cy.ychat.android.view.CustomDialog;

import okhttp3.Call;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.llyt_back)
    LinearLayout llytBack;
    @BindView(R.id.flyt_private)
    FrameLayout flytPrivate;
    @BindView(R.id.flyt_logout)
    FrameLayout flytLogout;
    @BindView(R.id.flyt_update)
    FrameLayout flytUpdate;
    @BindView(R.id.flyt_change_pwd)
    FrameLayout flytChangePwd;
    @BindView(R.id.iv_contact_alert)
    ImageView ivContactAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must come after setContentView, because binding looks up the views in the inflated
        // layout.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        checkUpdate();
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // Compares the server's version code with the installed one. For example, server 12
        // against installed 11 makes the icon visible, while 11 against 11 leaves it as the layout
        // set it. Errors and completion are ignored, so a failed request shows nothing.
        HttpUtils.get(mActivity, Consts.UPDATE_APP, new HttpUtils.ResultCallback<ResultUpdate>() {

            @Override
            public void onResponse(Call call, ResultUpdate ru) {
                if (ru.isSuccessful()) {
                    if (ru.getData().getVersionCode() > SystemUtils.getAppVersionCode(mActivity)) {
                        ivContactAlert.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onFinish() {

            }
        });


    }

    /**
     * These ids must match the ids wired in the generated binder; flyt_mute is clickable here even
     * though it has no field.
     */
    @OnClick({R.id.flyt_private, R.id.flyt_mute, R.id.flyt_logout, R.id.flyt_change_pwd, R.id.flyt_update, R.id.llyt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_back:
                finish();
                break;
            case R.id.flyt_private:
                Intent i = new Intent(mActivity, PrivateActivity.class);
                startActivity(i);
                break;
            case R.id.flyt_mute:
                startActivity(new Intent(mActivity, MuteActivity.class));
                break;
            case R.id.flyt_change_pwd:
                startActivity(new Intent(mActivity, ChangeLoginPwdActivity.class));
                break;
            case R.id.flyt_update:
                // An update check the user starts by tapping, separate from the silent one that
                // init runs on creation.
                AppManager.getInstance().checkUpdate(mActivity, true);
                break;
            case R.id.flyt_logout:
                // quit(false) runs only from the dialog's button callback, never directly on the
                // tap, so logging out always needs this confirmation step.
                CustomDialog.alert(this, "确定要退出登录？", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        YChatAppContext.getInstance().quit(false);
                    }
                }).show();
                break;
        }
    }
}
