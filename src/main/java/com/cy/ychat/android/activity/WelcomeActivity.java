package com.cy.ychat.android.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.account.LoginActivity;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.rc.YChatAppContext;

/**
 * The launcher: signed in, it opens the main screen; signed out, the login screen. Back from the
 * login screen without signing in closes the whole app, or with NeedCloseAll false only this.
 */
public class WelcomeActivity extends BaseActivity {
    private static final int REQ_LOGIN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        if (isSignedIn()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            startActivityForResult(new Intent(this, LoginActivity.class), REQ_LOGIN);
        }
    }

    private boolean isSignedIn() {
        return DataManager.getInstance().readToken(this) != null
                && DataManager.getInstance().getUserInfo(this, false, null) != null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isSignedIn() && getIntent().getBooleanExtra("NeedCloseAll", true)) {
            YChatAppContext.getInstance().popAllActivity();
        } else {
            finish();
        }
    }
}
