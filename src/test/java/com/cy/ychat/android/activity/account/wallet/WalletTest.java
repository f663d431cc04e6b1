/*
 * Tests the wallet screens as user 1 against the stub server: the balance text and its reload on
 * resume, the rows that open other screens, and picking a bank card whose result is passed back to
 * the small-change screen. Each step clicks a row and then uses next or go to check the screen
 * that was started.
 */
package com.cy.ychat.android.activity.account.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.MainActivity;
import com.cy.ychat.android.activity.conversion.gather.GatherActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class WalletTest extends WalletBase {

    @Test // wallet: balance reloaded on resume, rows open their screens
    public void wallet() {
        signIn("1");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.flyt_wallet);
        // ctl is used instead of go so the test keeps the controller and can pause and resume the
        // wallet later.
        ActivityController<MyWalletActivity> c = ctl(MyWalletActivity.class, next(main, MyWalletActivity.class));
        MyWalletActivity w = c.get();
        waitFor(() -> "¥ 12.34".equals(text(w, R.id.tv_money)));
        // The balance is held in cents: 5678 is shown below as "¥ 56.78".
        server.state.users.get("1").smallChange = 5678;
        // Pausing and resuming must fetch the balance again; without the reload the text would
        // stay "¥ 12.34" and the wait would not succeed.
        c.pause().resume();
        waitFor(() -> "¥ 56.78".equals(text(w, R.id.tv_money)));
        click(w, R.id.bind_card_layout);
        // The default passed is true, so a missing extra also fails this check.
        assertFalse(next(w, BankCardListActivity.class).getBooleanExtra("IsClickable", true));
        click(w, R.id.flyt_money);
        MoneyDetailActivity m = go(w, MoneyDetailActivity.class);
        assertEquals("¥ 56.78", text(m, R.id.tv_money));
        click(m, R.id.flyt_pay_account);
        next(m, PayAccountActivity.class);
        // The wallet is still alive in Robolectric after the detail screen opened, so its rows can
        // be clicked and its queue of started intents read in turn.
        click(w, R.id.flyt_record);
        next(w, TradingRecordActivity.class);
        click(w, R.id.flyt_pay_pwd);
        next(w, PayPwdManageActivity.class);
        click(w, R.id.flyt_gather);
        next(w, GatherActivity.class);
    }

    @Test // pay manage (from the small change): record and pay-password rows
    public void payManage() {
        signIn("1");
        MoneyDetailActivity d = start(MoneyDetailActivity.class);
        click(d, R.id.flyt_pay_manage);
        PayManageActivity m = go(d, PayManageActivity.class);
        click(m, R.id.flyt_record);
        next(m, TradingRecordActivity.class);
        click(m, R.id.flyt_pay_pwd);
        next(m, PayPwdManageActivity.class);
    }

    @Test // small change: the bank-card row picks a card and shows it masked
    public void pickCard() {
        signIn("1");
        MyWalletActivity w = start(MyWalletActivity.class);
        click(w, R.id.flyt_money);
        MoneyDetailActivity m = go(w, MoneyDetailActivity.class);
        click(m, R.id.flyt_bank_card);
        Intent i = next(m, BankCardListActivity.class);
        BankCardListActivity p = start(BankCardListActivity.class, i);
        // rv re-runs the layout on every poll, so the count includes rows added once the card list
        // has loaded.
        waitFor(() -> rv(p).getChildCount() == 2);
        click(rv(p).getChildAt(1).findViewById(R.id.main_layout));
        // Robolectric does not pass results between activities that are started separately, so the
        // picker's result is handed to the detail screen by hand with the original request intent.
        shadowOf(m).receiveResult(i, Activity.RESULT_OK, shadowOf(p).getResultIntent());
        // The picked second card is shown as its bank name and the number masked apart from its
        // last group.
        assertEquals("建设银行 **** **** **** 0000", text(m, R.id.tv_bank_card));
    }
}
