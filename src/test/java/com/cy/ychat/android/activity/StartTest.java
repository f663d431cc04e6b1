package com.cy.ychat.android.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.cy.ychat.android.AppTest;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.account.LoginActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void freshInstallOpensLogin() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        nextStarted(welcome, LoginActivity.class);
    }

    @Test
    public void signedInOpensMainWithMeTab() {
        signIn("1");
        WelcomeActivity welcome = start(WelcomeActivity.class);
        MainActivity main = follow(welcome, MainActivity.class);
        waitFor(() -> "语基号：无".equals(((TextView) main.findViewById(R.id.tv_platform_number)).getText().toString()));
        assertEquals("手机号：13800000001", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
    }
}
