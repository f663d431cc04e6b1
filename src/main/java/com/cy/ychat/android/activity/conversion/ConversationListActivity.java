/*
 * Routes a launch to the right screen. A "rong" link marked as a push, or a client whose
 * connection status is UNCONNECTED, leads to a reconnect to the RongIM server using stored
 * credentials and then to MainActivity. Missing credentials send the user to WelcomeActivity
 * instead. Any other state goes straight to MainActivity. mDialogLoading is created first because
 * enterActivity and the connect callback both use it.
 */
package com.cy.ychat.android.activity.conversion;

import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.activity.MainActivity;
import com.cy.ychat.android.activity.WelcomeActivity;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.UserInfo;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.CustomDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class ConversationListActivity extends BaseActivity {

    private MaterialDialog mDialogLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogLoading = CustomDialog.loading(this);
        Intent intent = getIntent();
        // A rong-scheme link with a push parameter is treated as a notification tap. Only the
        // value "true" leads on to enterActivity; any other value ends onCreate without navigating
        // anywhere.
        if (intent.getData().getScheme().equals("rong") && intent.getData().getQueryParameter("push") != null) {
            // 通过intent.getData().getQueryParameter("push") 为true，可以判断为push消息
            if (intent.getData().getQueryParameter("push").equals("true")) {
                enterActivity();
            }
        } else {
            // Outside the push case, a client in any status other than UNCONNECTED skips
            // reconnecting and opens MainActivity directly.
            if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED)) {
                enterActivity();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    private void enterActivity() {
        // Both the stored user info and the token must be present; if either is null, the user is
        // sent to log in.
        UserInfo userInfo = DataManager.getInstance().getUserInfo(mActivity,false,null);
        String token = DataManager.getInstance().readToken(mActivity);

        // 判断token是否存在
        if (token != null && userInfo != null) {
            // 如果存在则直接去连接服务器
            if (mDialogLoading != null && !mDialogLoading.isShowing()) {
                mDialogLoading.show();
            }
            // Connects with the IM token held in the user info.
            reconnect(userInfo.getImToken());
        } else {
            // 如果不存在，那么需要login
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }
    }

    private void reconnect(String token) {

        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                if (mDialogLoading != null) {
                    mDialogLoading.dismiss();
                }
                // This screen is finished after starting MainActivity, so Back does not return to
                // it.
                startActivity(new Intent(ConversationListActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                // Not connected: the error is said and the screen closes.
                mDialogLoading.dismiss();
                ToastUtils.showShort(mActivity, connectionErrorCode.toString());
                finish();
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }
}
