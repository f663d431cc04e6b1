/*
 * Tests the Me tab of MainActivity against the stub server. ROWS drives two table tests: signed
 * in, each row must open its listed screen and carry its extra; signed out, each row must open the
 * welcome screen instead. The other tests follow a row into the profile, feedback or about screen.
 * Between steps they change server state, so a reload or a sent request shows up in what is
 * displayed or stored.
 */
package com.cy.ychat.android.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cy.ychat.android.AppTest;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.AddressActivity;
import com.cy.ychat.android.activity.AuthenticationViewActivity;
import com.cy.ychat.android.activity.MainActivity;
import com.cy.ychat.android.activity.MyOrderActivity;
import com.cy.ychat.android.activity.WebViewActivity;
import com.cy.ychat.android.activity.WelcomeActivity;
import com.cy.ychat.android.activity.account.AboutActivity;
import com.cy.ychat.android.activity.account.FeedBackActivity;
import com.cy.ychat.android.activity.account.MyCollectionsActivity;
import com.cy.ychat.android.activity.account.UserInfoActivity;
import com.cy.ychat.android.activity.account.wallet.MyWalletActivity;
import com.cy.ychat.android.common.Consts;

import org.junit.Test;

import io.rong.imkit.ConversationActivity;
import stubserver.StubServer;

public class MeFragmentTest extends AppTest {
    /**
     * Each row holds a clickable view id, the activity it must start, and an optional extra key
     * with its expected value. For example, the feedback row expects an extra "type" equal to 3.
     */
    private static final Object[][] ROWS = {
            {R.id.flyt_edit, UserInfoActivity.class, null, null},
            {R.id.flyt_wallet, MyWalletActivity.class, null, null},
            {R.id.flyt_address, AddressActivity.class, null, null},
            {R.id.flyt_order, MyOrderActivity.class, null, null},
            {R.id.flyt_about, AboutActivity.class, null, null},
            {R.id.flyt_collection, MyCollectionsActivity.class, null, null},
            {R.id.flyt_help, WebViewActivity.class, "url", Consts.HELP_URL},
            {R.id.flyt_feedback, FeedBackActivity.class, "type", 3},
            {R.id.flyt_authentication, AuthenticationViewActivity.class, "type", 0},
            {R.id.flyt_kf, ConversationActivity.class, "targetId", "2"}};

    private MainActivity m;

    private MainActivity main(String user) {
        // Passing null skips signing in. signedOutRows uses it to stay signed out, and
        // profileResultReloads uses it because that test has already signed in before changing the
        // server.
        if (user != null) signIn(user);
        return m = start(MainActivity.class);
    }

    @Test // The signed-in profile shows and each row opens its screen
    public void signedInRows() {
        main("2");
        waitFor(() -> "语基号：lisi88".equals(text(m, R.id.tv_platform_number)));
        assertEquals("李四", text(m, R.id.tv_nickname));
        assertEquals("手机号：13800000002", text(m, R.id.tv_phone));
        for (Object[] r : ROWS) {
            click(m, (int) r[0]);
            Intent i = nextStarted(m, (Class<?>) r[1]);
            // Extras are compared as Objects, so the expected 3 and 0 only match if the screen
            // stores them as int extras; a String or long would fail.
            if (r[2] != null) assertEquals(r[3], i.getExtras().get((String) r[2]));
        }
    }

    @Test // Signed out, the login prompt shows and every row opens the welcome screen
    public void signedOutRows() {
        main(null);
        assertEquals("点击登录", text(m, R.id.tv_phone));
        for (Object[] r : ROWS) {
            click(m, (int) r[0]);
            // The default of true makes a missing extra fail too, so each row must pass
            // NeedCloseAll as false explicitly.
            assertFalse(nextStarted(m, WelcomeActivity.class).getBooleanExtra("NeedCloseAll", true));
        }
    }

    @Test // RESULT_OK from the profile screen reloads the profile
    public void profileResultReloads() {
        signIn("1");
        // The nickname changes before MainActivity starts, so the first wait proves the tab shows
        // the server's current profile.
        server.state.users.get("1").nickName = "张小三";
        main(null);
        waitFor(() -> "张小三".equals(text(m, R.id.tv_nickname)));
        click(m, R.id.flyt_edit);
        Intent i = nextStarted(m, UserInfoActivity.class);
        server.state.users.get("1").nickName = "张老三";
        // The second server change is made before the result arrives; seeing it afterwards shows
        // the profile is fetched again on RESULT_OK.
        shadowOf(m).receiveResult(i, Activity.RESULT_OK, null);
        waitFor(() -> "张老三".equals(text(m, R.id.tv_nickname)));
    }

    @Test // feedback from the Me tab: an empty text is refused, a text reaches the server as type 3
    public void feedback() {
        main("1");
        click(m, R.id.flyt_feedback);
        FeedBackActivity f = follow(m, FeedBackActivity.class);
        click(f, R.id.tv_complete);
        assertEquals("内容不能为空", toast());
        type(f, R.id.edt_content, "很好用");
        click(f, R.id.tv_complete);
        waitFor(f::isFinishing);
        StubServer.Feedback b = server.state.feedback.get(0);
        // Joining userId, type, id and content lets one assertion check all four stored fields.
        assertEquals("1 3  很好用", b.userId + " " + b.type + " " + b.id + " " + b.content);
    }

    @Test // About from the Me tab shows the version and opens the privacy and agreement pages
    public void about() {
        main("1");
        click(m, R.id.flyt_about);
        AboutActivity a = follow(m, AboutActivity.class);
        assertEquals("语基 v1.0", text(a, R.id.tv_version));
        // The two arrays run in parallel: tv_agreement must open the privacy page and tv_yonghu
        // the user agreement, so their order matters.
        int[] ids = {R.id.tv_agreement, R.id.tv_yonghu};
        String[][] pages = {{Consts.PRIVATE_URL, "隐私政策"}, {Consts.AGREEMENT_URL, "用户协议"}};
        for (int k = 0; k < 2; k++) {
            click(a, ids[k]);
            Intent i = nextStarted(a, WebViewActivity.class);
            assertEquals(pages[k][0], i.getStringExtra("url"));
            assertEquals(pages[k][1], i.getStringExtra("title"));
        }
    }
}
