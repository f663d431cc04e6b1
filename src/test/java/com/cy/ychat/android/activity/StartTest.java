/*
 * Robolectric tests of the launch path. With nobody signed in, the welcome screen leads to login.
 * For a signed-in user it leads to the main screen's Me tab. A cancelled login result finishes the
 * welcome screen, and also the main screen behind it when the NeedCloseAll extra is true.
 */
package com.cy.ychat.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
        // The platform number line is polled, while the phone line is asserted once after it; the
        // expected 无 means user 1 has no platform number yet.
        waitFor(() -> "语基号：无".equals(((TextView) main.findViewById(R.id.tv_platform_number)).getText().toString()));
        assertEquals("手机号：13800000001", ((TextView) main.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test // back from the login screen without signing in closes every screen, with NeedCloseAll false only the welcome
    public void backFromLogin() {
        // Runs the same flow once per NeedCloseAll value, with a new MainActivity each pass, so
        // the second pass doesn't read the screen the first pass finished.
        for (boolean closeAll : new boolean[]{true, false}) {
            MainActivity main = start(MainActivity.class);
            WelcomeActivity welcome = start(WelcomeActivity.class,
                    new Intent(app, WelcomeActivity.class).putExtra("NeedCloseAll", closeAll));
            shadowOf(welcome).receiveResult(nextStarted(welcome, LoginActivity.class), Activity.RESULT_CANCELED, null);
            assertTrue(welcome.isFinishing());
            assertEquals(closeAll, main.isFinishing());
        }
    }
}
