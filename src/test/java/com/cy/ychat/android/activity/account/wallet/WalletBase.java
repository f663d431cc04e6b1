/*
 * Shared helpers for the wallet tests, built on AppTest's start, waitFor, idle, type and click.
 * Navigation checks go through next, which takes the intents a screen started until one names a
 * component and asserts its class; go then starts that screen with the same intent, so its extras
 * arrive. ctl keeps the Robolectric controller so a test can drive pause and resume itself. rv
 * forces a fixed layout pass so the bank-card RecyclerView attaches rows, and rows and swipe read
 * or touch those rows.
 */
package com.cy.ychat.android.activity.account.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cy.ychat.android.AppTest;
import com.cy.ychat.android.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Helpers of the wallet tests (not in AppTest). */
public abstract class WalletBase extends AppTest {

    /** Waits for the next started intent with a component and checks its screen. */
    Intent next(Activity from, Class<?> cls) {
        // A one-slot array, because the lambda cannot assign a local variable; it holds the intent
        // taken in the latest poll.
        Intent[] i = {null};
        // Each poll consumes one queued intent, so intents with no component are dropped and
        // skipped rather than matched.
        waitFor(() -> (i[0] = shadowOf(from).getNextStartedActivity()) != null && i[0].getComponent() != null);
        assertEquals(cls.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    <T extends Activity> T go(Activity from, Class<T> cls) {
        // Passing the found intent to start lets the new screen read the extras its caller set.
        return start(cls, next(from, cls));
    }

    <T extends Activity> ActivityController<T> ctl(Class<T> cls, Intent i) {
        // setup() runs the activity through create, start and resume; the controller is returned
        // so callers can later call pause().resume() on it.
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        idle();
        return c;
    }

    /** The card list's rows after a layout pass. */
    RecyclerView rv(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_bank_card);
        // A fixed 480 by 800 exact measure and layout is needed before reading children: until a
        // layout pass the RecyclerView attaches no row views, and afterwards only rows that fit in
        // 800 pixels are attached.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    /**
     * Joins each attached row as bank name, a space, account number and '|', for example "A 1|B
     * 2|"; an empty list gives "".
     */
    String rows(Activity a) {
        RecyclerView rv = rv(a);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            sb.append(((TextView) r.findViewById(R.id.tv_bank_name)).getText()).append(' ')
                    .append(((TextView) r.findViewById(R.id.tv_acct_no)).getText()).append('|');
        }
        return sb.toString();
    }

    /** Drags the row horizontally by dx and returns its scroll after release. */
    int swipe(View row, int dx) {
        // All four events share this down time; their event times are 0, 10, 20 and 30 ms after
        // it.
        long t = SystemClock.uptimeMillis();
        // Starts at x 240, the middle of the 480-wide layout, moves a quarter of dx, then all of
        // it, and lifts where it ended; for dx -200 the x values are 240, 190, 40, 40, all at y
        // 20.
        int[] xs = {240, 240 + dx / 4, 240 + dx, 240 + dx};
        int[] acts = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int k = 0; k < 4; k++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, acts[k], xs[k], 20, 0));
        }
        // Read after ACTION_UP, so it is the scroll the row settled on once released.
        return row.getScrollX();
    }

    /** Answers PaymentPwdAboutActivity (started by from) with the pay password. */
    PaymentPwdAboutActivity pay(Activity from, String pwd) {
        // The screen is left open with the password typed, so the caller goes on from whatever
        // that input triggers.
        PaymentPwdAboutActivity p = go(from, PaymentPwdAboutActivity.class);
        type(p, R.id.ps, pwd);
        return p;
    }
}
