/*
 * Tests the pay-account screen and its bind screen for Alipay and WeChat as user 1. They cover
 * masked display, what each row passes on, closing on an invalid token, and binding after a
 * payment-password check. A binding goes from the bind screen to the password check, whose result
 * returns to the bind screen; the list's own result then makes it reload.
 */
package com.cy.ychat.android.activity.account.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cy.ychat.android.R;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.ResultPayAccount;

import org.junit.Test;

import stubserver.StubServer;

public class PayAccountTest extends WalletBase {
    static final int OK = Activity.RESULT_OK;

    PayAccountActivity load() {
        signIn("1");
        PayAccountActivity a = start(PayAccountActivity.class);
        // load returns only once the Alipay account has been fetched and shown masked.
        waitFor(() -> "139****5678".equals(text(a, R.id.tv_alipay)));
        return a;
    }

    /** The guid from the pay-password check handed back to the bind screen, which binds and closes. */
    void bound(BindPayAccountActivity b, PaymentPwdAboutActivity p) {
        waitFor(p::isFinishing);
        assertEquals(OK, shadowOf(p).getResultCode());
        shadowOf(b).receiveResult(p.getIntent(), OK, shadowOf(p).getResultIntent());
        waitFor(b::isFinishing);
        assertEquals(OK, shadowOf(b).getResultCode());
    }

    @Test // pay accounts: masked, rows open the bind screens with the accounts
    public void accounts() {
        server.state.users.get("1").weixinAccount = "wx_zhang";
        PayAccountActivity a = load();
        // wx_zhang keeps its first and last characters, with the six between shown as stars.
        assertEquals("w******g", text(a, R.id.tv_wx));
        click(a, R.id.flyt_alipay);
        Intent i = next(a, BindPayAccountActivity.class);
        // Type 1 is Alipay and type 2 WeChat; both intents carry the full, unmasked account data.
        assertEquals(1, i.getIntExtra("type", 0));
        assertEquals("13912345678", ((ResultPayAccount.Data) i.getSerializableExtra("account_info")).getAlipayAccount());
        click(a, R.id.flyt_wx);
        i = next(a, BindPayAccountActivity.class);
        assertEquals(2, i.getIntExtra("type", 0));
        assertEquals("wx_zhang", ((ResultPayAccount.Data) i.getSerializableExtra("account_info")).getWeixinAccount());
    }

    @Test // pay accounts: a load failure closes the screen
    public void badToken() {
        signIn("1");
        // Replacing the saved token with bad makes the account request fail, so the screen closes
        // with the session-expired toast.
        DataManager.getInstance().saveToken(app, "bad");
        PayAccountActivity a = start(PayAccountActivity.class);
        waitFor(a::isFinishing);
        assertEquals("登录已失效，请重新登录", toast());
    }

    @Test // rebind Alipay: masked values refused, pay password checked (wrong one refused), bound, list reloads
    public void alipay() {
        PayAccountActivity a = load();
        click(a, R.id.flyt_alipay);
        // Peeked rather than taken, so the intent stays queued for the next line while this copy
        // is kept for returning the list's result.
        Intent ai = shadowOf(a).peekNextStartedActivity();
        BindPayAccountActivity b = go(a, BindPayAccountActivity.class);
        assertEquals("支付宝账号", text(b, R.id.tv_title));
        assertEquals(View.VISIBLE, vis(b, R.id.tv_rebind));
        assertEquals("139****5678", text(b, R.id.edt_account));
        assertEquals("张*", text(b, R.id.edt_real_name));
        // The masked text left in the fields counts as no input, so the first tap still asks for
        // the account.
        click(b, R.id.tv_rebind); // the masked values as shown are no input
        assertEquals("请输入支付宝账号", toast());
        type(b, R.id.edt_account, "");
        click(b, R.id.tv_rebind);
        assertEquals("请输入支付宝账号", toast());
        type(b, R.id.edt_account, "li.si@qq.com");
        click(b, R.id.tv_rebind);
        assertEquals("请输入支付宝账号对应的姓名", toast());
        // With the name still masked, no password check is started.
        assertNull(shadowOf(b).peekNextStartedActivity());
        type(b, R.id.edt_real_name, "李四");
        click(b, R.id.tv_rebind);
        // 000000 is a wrong payment password; the check screen stays open until 123456 is typed.
        PaymentPwdAboutActivity p = pay(b, "000000");
        assertEquals(PaymentPwdAboutActivity.OptionType.CHECK, p.getIntent().getSerializableExtra("option_type"));
        waitFor(() -> "支付密码错误".equals(toast()));
        assertFalse(p.isFinishing());
        type(p, R.id.ps, "123456");
        StubServer.User u = server.state.users.get("1");
        // Until the password is accepted, the server keeps the old account.
        assertEquals("13912345678", u.alipayAccount);
        bound(b, p);
        assertEquals("li.si@qq.com", u.alipayAccount);
        assertEquals("李四", u.alipayName);
        // Returning OK to the list makes it reload and show the new account masked as
        // li.****@qq.com.
        shadowOf(a).receiveResult(ai, OK, null);
        waitFor(() -> "li.****@qq.com".equals(text(a, R.id.tv_alipay)));
        assertEquals(OK, shadowOf(a).getResultCode());
    }

    @Test // bind WeChat: unbound screen, empty fields refused with the hints, bound
    public void wechat() {
        PayAccountActivity a = load();
        click(a, R.id.flyt_wx);
        BindPayAccountActivity b = go(a, BindPayAccountActivity.class);
        assertEquals("绑定微信账号", text(b, R.id.tv_title));
        // With no WeChat account bound, the screen shows a bind title and the complete action
        // instead of rebind.
        assertEquals(View.VISIBLE, vis(b, R.id.tv_complete));
        click(b, R.id.tv_complete);
        assertEquals("请输入微信账号", toast());
        type(b, R.id.edt_account, "wx_li");
        click(b, R.id.tv_complete);
        assertEquals("请输入微信账号对应的姓名", toast());
        assertNull(shadowOf(b).peekNextStartedActivity());
        type(b, R.id.edt_real_name, "李四");
        click(b, R.id.tv_complete);
        // The correct password on the first try binds at once.
        bound(b, pay(b, "123456"));
        assertEquals("wx_li", server.state.users.get("1").weixinAccount);
    }
}
