/*
 * Tests the settings screen opened from the main screen of signed-in user 1. They cover the update
 * row and its alert icon against the stub server's version, logout, and the rows that open further
 * screens.
 */
package com.cy.ychat.android.activity.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cy.ychat.android.AppTest;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.MainActivity;
import com.cy.ychat.android.manager.DataManager;

import org.junit.Before;
import org.junit.Test;

public class SettingsTest extends AppTest {
    private MainActivity m;

    @Before
    public void signedIn() {
        signIn("1");
        m = start(MainActivity.class);
    }

    private SettingActivity open() {
        click(m, R.id.tv_setting);
        return follow(m, SettingActivity.class);
    }

    @Test // Alert icon and update row, for the same and a newer server version
    public void update() {
        SettingActivity s = open();
        // With the server offering the same version, the alert icon stays GONE and the update row
        // reports 已是最新版本.
        settle();
        assertEquals(View.GONE, s.findViewById(R.id.iv_contact_alert).getVisibility());
        click(s, R.id.flyt_update);
        waitFor(() -> "已是最新版本".equals(toast()));
        // Raising the server's versionCode to 2 makes a newly opened settings screen show the
        // alert; after the dialog is confirmed, the update opens a VIEW intent.
        server.state.update.versionCode = 2;
        SettingActivity afterUpdate = open();
        waitFor(() -> afterUpdate.findViewById(R.id.iv_contact_alert).getVisibility() == View.VISIBLE);
        click(afterUpdate, R.id.flyt_update);
        waitFor(() -> dialog() != null && dialog().isShowing());
        confirm();
        assertEquals(Intent.ACTION_VIEW, shadowOf(afterUpdate).getNextStartedActivity().getAction());
    }

    @Test // Logout asks first, signs out (token and mall id gone) and shows login with the phone filled
    public void logout() {
        SettingActivity s = open();
        click(s, R.id.flyt_logout);
        // The first tap only asks; the token stays stored until the dialog is confirmed.
        assertNotNull(DataManager.getInstance().readToken(app));
        confirm();
        assertNull(DataManager.getInstance().readToken(app));
        assertNull(DataManager.getInstance().readShanLiLangUserId(app));
        assertFalse(imConnected());
        // Logout finishes both settings and Main, then opens login with user 1's phone already
        // filled in.
        assertTrue(s.isFinishing() && m.isFinishing());
        LoginActivity l = follow(s, LoginActivity.class);
        assertEquals("13800000001", ((EditText) l.findViewById(R.id.edt_phone)).getText().toString());
    }

    @Test // The private, mute and change-password rows open their screens
    public void rows() {
        SettingActivity s = open();
        int[] ids = {R.id.flyt_private, R.id.flyt_mute, R.id.flyt_change_pwd};
        // ids and cls are parallel arrays: the row at index i must open the activity at the same
        // index.
        Class<? extends Activity>[] cls = new Class[]{PrivateActivity.class, MuteActivity.class, ChangeLoginPwdActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(s, ids[i]);
            follow(s, cls[i]);
        }
    }
}
