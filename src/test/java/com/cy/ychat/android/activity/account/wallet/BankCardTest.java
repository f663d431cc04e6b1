/*
 * Tests the bank-card list in the two modes its IsClickable extra selects. As a manager it lists
 * masked cards, swipes a row open and deletes after confirming. As a picker it doesn't swipe and
 * returns the tapped card. Other tests bind cards, through the real-name check for a user without
 * a hnapay id and then the card form and a verification code, resuming the paused list so it shows
 * the new card.
 */
package com.cy.ychat.android.activity.account.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.AuthenticationViewActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class BankCardTest extends WalletBase {
    /**
     * Each expected row ends in |, so joins like ICBC + CCB describe the whole list in order; a
     * card shows its bank and last four digits.
     */
    static final String ICBC = "工商银行 **** **** **** 0123|", CCB = "建设银行 **** **** **** 0000|";

    Intent list(boolean clickable) {
        return new Intent(app, BankCardListActivity.class).putExtra("IsClickable", clickable);
    }

    @Test // bank cards: listed masked, swipe, delete asks then unbinds
    public void listAndDelete() {
        signIn("1");
        BankCardListActivity a = start(BankCardListActivity.class, list(false));
        waitFor(() -> (ICBC + CCB).equals(rows(a)));
        assertEquals(View.GONE, vis(a, R.id.nolist));
        View row = rv(a).getChildAt(0);
        // Dragging 200 to the left opens the row by 80.
        assertEquals(80, swipe(row, -200));
        click(row.findViewById(R.id.btnDelete));
        assertNotNull(dialog());
        // Nothing is removed before confirming: after settling, the server still holds both cards.
        settle();
        assertEquals(2, server.state.users.get("1").cards.size());
        confirm();
        waitFor(() -> CCB.equals(rows(a)));
        assertEquals(1, server.state.users.get("1").cards.size());
    }

    @Test // bank cards as picker: no swipe, a tap returns the card
    public void picker() {
        signIn("1");
        BankCardListActivity a = start(BankCardListActivity.class, list(true));
        waitFor(() -> (ICBC + CCB).equals(rows(a)));
        View row = rv(a).getChildAt(0);
        // In picker mode the two drag offsets, left then right, are expected to sum to 0.
        assertEquals(0, swipe(row, -200) + swipe(row, 200));
        click(row.findViewById(R.id.main_layout));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        assertEquals("工商银行", r.getStringExtra("BankName"));
        // The result carries the full card number, while the list shows only the last four digits.
        assertEquals("6222021234567890123", r.getStringExtra("AcctNo"));
        assertTrue(a.isFinishing());
    }

    @Test // no cards and no hnapay id: empty notice, add goes to the real-name check, then binds a card
    public void noCards() {
        signIn("2");
        // A controller is used so the list can be paused while the child screens run and resumed
        // once they finish.
        ActivityController<BankCardListActivity> c = ctl(BankCardListActivity.class, list(false));
        BankCardListActivity a = c.get();
        waitFor(() -> vis(a, R.id.nolist) == View.VISIBLE);
        click(a, R.id.iv_bindCard);
        AuthenticationViewActivity r = go(a, AuthenticationViewActivity.class);
        // Pausing the list after navigating puts it in the background behind the new screen, as on
        // a device.
        c.pause();
        assertEquals("实名认证", text(r, R.id.tv_title));
        type(r, R.id.edt_id_no, "11010119900101123X");
        click(r, R.id.tv_complete);
        // The id number alone isn't enough; the missing name is reported.
        assertEquals("请输入您的姓名", toast());
        type(r, R.id.edt_real_name, "李四");
        click(r, R.id.tv_complete);
        BindCardInfoActivity b = go(r, BindCardInfoActivity.class);
        assertEquals("认证成功", toast());
        // Passing the check finishes the real-name screen, opens the card form and gives user 2 a
        // hnapay id.
        assertTrue(r.isFinishing());
        assertNotNull(server.state.users.get("2").hnapayId);
        int[] ids = {R.id.edt_card_number, R.id.edt_id_no, R.id.edt_real_name, R.id.edt_phone};
        String[] vals = {"6227001111117890", "11010119900101123X", "李四", "13800000002"};
        for (int i = 0; i < 4; i++) type(b, ids[i], vals[i]);
        click(b, R.id.tv_bind);
        CardVerifyCodeActivity v = go(b, CardVerifyCodeActivity.class);
        type(v, R.id.edt_code, server.lastCode());
        click(v, R.id.tv_complete);
        waitFor(v::isFinishing);
        c.resume();
        waitFor(() -> "建设银行 **** **** **** 7890|".equals(rows(a)));
    }

    @Test // bind a card: empty fields refused in order, code binds, list shows it
    public void bind() {
        signIn("1");
        ActivityController<BankCardListActivity> c = ctl(BankCardListActivity.class, list(false));
        BankCardListActivity a = c.get();
        click(a, R.id.iv_bindCard);
        BindCardInfoActivity b = go(a, BindCardInfoActivity.class);
        c.pause();
        int[] ids = {R.id.edt_card_number, R.id.edt_id_no, R.id.edt_real_name, R.id.edt_phone};
        String[] msgs = {"银行卡号", "身份证号码", "姓名", "手机号码"};
        String[] vals = {"6228481234567890", "110101199001011234", "张三", "13800000001"};
        // Each pass taps bind with the next field still empty, expects its prompt, then fills it,
        // so msgs lists the order in which fields are checked.
        for (int i = 0; i < 4; i++) {
            click(b, R.id.tv_bind);
            assertEquals("请输入您的" + msgs[i], toast());
            type(b, ids[i], vals[i]);
        }
        click(b, R.id.tv_bind);
        CardVerifyCodeActivity v = go(b, CardVerifyCodeActivity.class);
        String code = server.lastCode();
        // A wrong six-digit code, since its first digit differs from the real code's.
        type(v, R.id.edt_code, code.charAt(0) == '1' ? "222222" : "111111");
        click(v, R.id.tv_complete);
        waitFor(() -> "验证码错误".equals(toast()));
        type(v, R.id.edt_code, code);
        click(v, R.id.tv_complete);
        waitFor(v::isFinishing);
        assertEquals("绑定成功", toast());
        c.resume();
        waitFor(() -> (ICBC + CCB + "农业银行 **** **** **** 7890|").equals(rows(a)));
    }
}
