package com.cy.ychat.android.activity.account.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.account.LoginActivity;
import com.cy.ychat.android.util.FileUtils;

import org.junit.Test;

public class PayPwdTest extends WalletBase {

    /** Types the new password in PayPwdActivity (started by p), a mismatch, then again; hands it back to p. */
    void newPwd(PaymentPwdAboutActivity p, String pwd) {
        PayPwdActivity n = go(p, PayPwdActivity.class);
        type(n, R.id.ps, pwd);
        assertEquals("请再次填写以确认", text(n, R.id.tv_msg));
        assertEquals("", text(n, R.id.ps));
        type(n, R.id.ps, "000000");
        assertEquals(View.VISIBLE, vis(n, R.id.llyt_alert));
        assertEquals("", text(n, R.id.ps));
        assertEquals(View.GONE, vis(n, R.id.tv_complete));
        type(n, R.id.ps, pwd);
        assertEquals(View.VISIBLE, vis(n, R.id.tv_complete));
        click(n, R.id.tv_complete);
        assertEquals(16, shadowOf(n).getResultCode());
        shadowOf(p).receiveResult(n.getIntent(), 16, shadowOf(n).getResultIntent());
    }

    @Test // SET after a login without pay password: typed twice (mismatch alerts), stored on the server
    public void setAfterLogin() {
        LoginActivity l = start(LoginActivity.class);
        type(l, R.id.edt_phone, "13800000002");
        type(l, R.id.edt_pwd, "654321");
        click(l, R.id.tv_login);
        PaymentPwdAboutActivity p = go(l, PaymentPwdAboutActivity.class);
        newPwd(p, "135790");
        waitFor(p::isFinishing);
        assertEquals(FileUtils.MD5("135790"), server.state.users.get("2").payPassword);
    }

    @Test // CHANGE checks the old password first and stores the new one; forgot asks first
    public void changeAndForgot() {
        signIn("1");
        PayPwdManageActivity m = start(PayPwdManageActivity.class);
        click(m, R.id.flyt_change_pay_pwd);
        PaymentPwdAboutActivity p = pay(m, "123456");
        newPwd(p, "112233");
        waitFor(p::isFinishing);
        assertEquals(FileUtils.MD5("112233"), server.state.users.get("1").payPassword);
        click(m, R.id.flyt_forgot_pay_pwd);
        assertNotNull(dialog());
        assertNull(shadowOf(m).getNextStartedActivity());
        confirm();
        next(m, ForgotPayPwdActivity.class);
    }
}
