/*
 * Tests for the login screen reached from a fresh welcome screen. They cover password login with
 * network, format and credential errors, a refused mall id, a user without a payment password,
 * code login that then sets a login password, and switching between the two forms. Helpers type
 * into the login fields and collect the activities login started. A successful sign-in must save
 * the user id, token and mall id, connect IM and start MainActivity exactly once.
 */
package com.cy.ychat.android.activity.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cy.ychat.android.AppTest;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.MainActivity;
import com.cy.ychat.android.activity.WelcomeActivity;
import com.cy.ychat.android.activity.account.wallet.PaymentPwdAboutActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.util.FileUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LoginTest extends AppTest {
    private LoginActivity l;
    private final DataManager dm = DataManager.getInstance();

    @Before
    public void open() {
        // Each test begins on the login screen that the welcome screen opens when no one is signed
        // in.
        l = follow(start(WelcomeActivity.class), LoginActivity.class);
    }

    private void type(int id, String s) {
        ((EditText) l.findViewById(id)).setText(s);
    }

    private void login(String phone, String pwd) {
        type(R.id.edt_phone, phone);
        type(R.id.edt_pwd, pwd);
        click(l, R.id.tv_login);
    }

    /**
     * Drains every intent login has started so far and keeps those aimed at cls; because they are
     * drained, a later call sees only newer starts.
     */
    private List<Intent> started(Class<?> cls) {
        List<Intent> r = new ArrayList<>();
        for (Intent i; (i = shadowOf(l).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) r.add(i);
        }
        return r;
    }

    private void assertSignedInToMain(String id) {
        waitFor(l::isFinishing);
        assertEquals(id, dm.getUserId(app));
        assertEquals(server.state.users.get(id).token, dm.readToken(app));
        assertTrue(imConnected());
        assertEquals(server.state.users.get(id).mallUserId, dm.readShanLiLangUserId(app));
        // Exactly one MainActivity start guards against the success path opening Main twice.
        assertEquals(1, started(MainActivity.class).size());
    }

    @Test // No server, bad input and wrong password refused, then user 1 opens MainActivity once
    public void passwordLogin() {
        // Port 1 on localhost refuses connections, which produces the network toast; the stub
        // server's url is restored straight after.
        Consts.SERVER_URL = "http://127.0.0.1:1/";
        login("13800000001", "123456");
        waitFor(() -> "当前网络不佳".equals(toast()));
        Consts.SERVER_URL = server.url();
        // A ten-digit phone and a five-character password are refused with toasts asserted at
        // once, unlike the server's replies, which are awaited.
        login("1380000001", "123456");
        assertEquals("手机号格式不正确", toast());
        login("13800000001", "12345");
        assertEquals("密码格式不正确", toast());
        login("13800000001", "654321");
        waitFor(() -> "密码错误".equals(toast()));
        // A refused password must leave no token stored.
        assertNull(dm.readToken(app));
        login("13800000001", "123456");
        assertSignedInToMain("1");
    }

    @Test // A refused mall-id lookup still ends on MainActivity, once, with no id saved
    public void mallLookupRefused() {
        // Clearing the mall id on the stub server makes that lookup fail while the login itself
        // still succeeds.
        server.state.users.get("1").mallUserId = null;
        login("13800000001", "123456");
        waitFor(l::isFinishing);
        assertNull(dm.readShanLiLangUserId(app));
        assertEquals(1, started(MainActivity.class).size());
    }

    @Test // User 2 without pay password is sent to set one
    public void passwordLoginWithoutPayPwd() {
        login("13800000002", "654321");
        // Waits until the current dialog is no longer showing before checking the saved state.
        waitFor(() -> !dialog().isShowing());
        assertTrue(imConnected());
        assertEquals("2", dm.getUserId(app));
        assertEquals(server.state.users.get("2").token, dm.readToken(app));
        assertEquals(PaymentPwdAboutActivity.OptionType.SET,
                started(PaymentPwdAboutActivity.class).get(0).getSerializableExtra("option_type"));
    }

    @Test // Code sent with countdown, wrong code refused, right code sets a password and signs in
    public void codeLogin() {
        click(l, R.id.tv_change_login_way);
        type(R.id.edt_phone, "13800000001");
        click(l, R.id.tv_get_code);
        TextView get = l.findViewById(R.id.tv_get_code);
        assertFalse(get.isEnabled());
        waitFor(() -> get.getText().toString().endsWith("s后重新发送"));
        String code = server.lastCode();
        // Changes only the first digit, 1 to 2 and anything else to 1, keeping the length; for
        // example 123456 becomes 223456.
        type(R.id.edt_code, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        click(l, R.id.tv_login);
        waitFor(() -> "验证码错误".equals(toast()));
        type(R.id.edt_code, code);
        click(l, R.id.tv_login);
        List<Intent> set = new ArrayList<>();
        // addAll returns true only once some SetLoginPwdActivity intent has been collected, so the
        // wait also fills set.
        waitFor(() -> set.addAll(started(SetLoginPwdActivity.class)));
        SetLoginPwdActivity s = start(SetLoginPwdActivity.class, set.get(0));
        ((EditText) s.findViewById(R.id.edt_pwd)).setText("abc123");
        ((EditText) s.findViewById(R.id.edt_pwd_again)).setText("abc123");
        click(s, R.id.tv_complete);
        waitFor(s::isFinishing);
        // The server keeps the new login password as its MD5 hash.
        assertEquals(FileUtils.MD5("abc123"), server.state.users.get("1").password);
        // Handing the password screen's result back to login is what completes the sign-in checked
        // next.
        shadowOf(l).receiveResult(set.get(0), shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertSignedInToMain("1");
    }

    @Test // Switching toggles the login forms, the label and the phone hint
    public void switchWay() {
        TextView way = l.findViewById(R.id.tv_change_login_way);
        // The first click switches to code login and the second back to password; each pass checks
        // both forms, the label and the hint.
        for (boolean code : new boolean[]{true, false}) {
            click(way);
            assertEquals(code ? View.VISIBLE : View.INVISIBLE, l.findViewById(R.id.flyt_code_login).getVisibility());
            assertEquals(code ? View.INVISIBLE : View.VISIBLE, l.findViewById(R.id.flyt_pwd_login).getVisibility());
            assertEquals(code ? "切换为密码登录" : "切换为验证码登录", way.getText().toString());
            assertEquals(code ? "请填写手机号/语基号" : "请填写手机号", ((EditText) l.findViewById(R.id.edt_phone)).getHint().toString());
        }
    }
}
