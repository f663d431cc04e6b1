/*
 * Tests for adding friends: accepting a request by message id, the add-friend hub opened from the
 * main screen, and the user's own QR card read back through the scanner. The test object
 * subscribes itself to EventBus only around the accept tap and records each friend-list event in
 * order. Results are checked both on screen and in the stub server's user state.
 */
package com.cy.ychat.android.activity.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cy.ychat.android.AppTest;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.MainActivity;
import com.cy.ychat.android.activity.WebViewActivity;
import com.cy.ychat.android.common.EventType;
import com.cy.ychat.android.manager.AppManager;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.UserInfo;
import com.cy.ychat.android.third.qrscan.activity.QRReaderActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddFriendTest extends AppTest {
    /**
     * Names of the EventBus events received while this test is registered, in arrival order;
     * accepting expects friends before new.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void on(EventType.UpdateFriendsList e) {
        events.add("friends");
    }

    @Subscribe
    public void on(EventType.UpdateNewFriendsList e) {
        events.add("new");
    }

    /**
     * Signs in as user 1 and opens the accept screen for the given request message id; the tests
     * use msg-1 as a request the server knows and msg-9 as one it refuses.
     */
    private AddFriendAccceptActivity accept(String msgId) {
        signIn("1");
        return start(AddFriendAccceptActivity.class,
                new Intent(app, AddFriendAccceptActivity.class).putExtra(AddFriendAccceptActivity.MSG_ID, msgId));
    }

    @Test // accept: clear icon follows the note; complete befriends 3 with the trimmed note, posts both events, Main refreshes friends
    public void accept() {
        AddFriendAccceptActivity a = accept("msg-1");
        start(MainActivity.class);
        // Waits until Main has loaded user 1's single friend, so the later check for user 3 shows
        // the list was refreshed after accepting.
        waitFor(() -> DataManager.getInstance().getFriendList(app, false, null, true).size() == 1);
        EditText note = a.findViewById(R.id.edt_note_name);
        View clear = a.findViewById(R.id.iv_clear_note_name);
        assertEquals(View.INVISIBLE, clear.getVisibility());
        // The clear icon tracks whether the note has text: invisible when empty, visible after
        // typing, and tapping it empties the field and hides it again.
        note.setText("x");
        assertEquals(View.VISIBLE, clear.getVisibility());
        click(clear);
        assertEquals("", note.getText().toString());
        assertEquals(View.INVISIBLE, clear.getVisibility());
        // The surrounding spaces test trimming, since the server must end up with 老王 without them.
        note.setText(" 老王 ");
        // Registered only around the complete tap, so only events caused by accepting land in
        // events.
        EventBus.getDefault().register(this);
        click(a, R.id.tv_complete);
        waitFor(a::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(Arrays.asList("friends", "new"), events);
        // Both sides become friends: user 1's entry for 3 holds the trimmed note, and user 3's map
        // gains user 1.
        assertEquals("老王", server.state.users.get("1").friends.get("3"));
        assertTrue(server.state.users.get("3").friends.containsKey("1"));
        waitFor(() -> DataManager.getInstance().getFriendList(app, false, null, true).stream().anyMatch(u -> "3".equals(u.getUserId())));
    }

    @Test // accept errors: an unknown request shows the server's refusal; cancel closes
    public void acceptErrors() {
        AddFriendAccceptActivity a = accept("msg-9");
        click(a, R.id.tv_complete);
        waitFor(() -> "好友申请不存在".equals(toast()));
        assertFalse(a.isFinishing());
        click(a, R.id.tv_cancel);
        assertTrue(a.isFinishing());
    }

    @Test // hub: opened from Main, my phone, search, scan asks only for the camera, WeChat invite with and without WeChat
    public void hub() {
        signIn("1");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_add_friend);
        AddFriendMainActivity hub = follow(main, AddFriendMainActivity.class);
        assertEquals("我的手机号：13800000001", text(hub, R.id.tv_my_phone));
        click(hub, R.id.flyt_search);
        nextStarted(hub, AddFriendSearchActivity.class);
        click(hub, R.id.flyt_qr_scan);
        // Without the camera permission, the scan tap starts only the system permission request
        // and nothing after it, so no scanner opens.
        assertTrue(shadowOf(hub).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        assertNull(shadowOf(hub).getNextStartedActivity());
        click(hub, R.id.flyt_invite);
        assertEquals("分享失败", toast());
        // Installing a package under the WeChat package name changes the invite result from 分享失败
        // to 分享成功.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wx);
        click(hub, R.id.flyt_invite);
        assertEquals("分享成功", toast());
    }

    @Test // hub: my QR card scans back to my card text, which opens the contact; a link opens the web page, other text is shown
    public void qrCard() {
        UserInfo me = signIn("1");
        AddFriendMainActivity hub = start(AddFriendMainActivity.class);
        click(hub, R.id.llyt_my_qr_card);
        PrivateQRCardActivity card = follow(hub, PrivateQRCardActivity.class);
        // The QR bitmap shown on the card is kept so it can be painted into a fake camera frame
        // below.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // With the camera granted, the same scan tap now starts the QR reader instead of the
        // permission request.
        shadowOf((Application) app).grantPermissions(Manifest.permission.CAMERA);
        click(hub, R.id.flyt_qr_scan);
        Intent scan = nextStarted(hub, QRReaderActivity.class);
        QRReaderActivity reader = start(QRReaderActivity.class, scan);
        Camera cam = Camera.open();
        Camera.Size s = cam.getParameters().getPreviewSize();
        // YUV 4:2:0 frame size: width*height luma bytes plus half as many chroma bytes, hence 3/2;
        // a 640 by 480 preview would give 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[s.width * s.height * 3 / 2];
        // 128 is neutral chroma, so the frame is plain grey once the luma plane is written.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < s.height; y++) {
            for (int x = 0; x < s.width; x++) {
                // Copies the bitmap into the luma plane, one byte per pixel: the byte cast keeps
                // only the ARGB int's blue byte, so black 0xff000000 becomes 0 and white becomes
                // -1 (255); pixels outside the bitmap are white.
                frame[y * s.width + x] = (byte) (x < qr.getWidth() && y < qr.getHeight() ? qr.getPixel(x, y) : -1);
            }
        }
        // The frame is fed straight to the reader's preview callback, which must decode it and
        // finish with the card text as the result extra.
        reader.onPreviewFrame(frame, cam);
        assertTrue(reader.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        Intent result = shadowOf(reader).getResultIntent();
        assertEquals(AppManager.getInstance().getUserCardText(me), result.getStringExtra("result"));
        // Each scan result is handed back to the hub by hand: card text opens the contact, a link
        // opens the web view with that url, and other text is shown as a toast.
        shadowOf(hub).receiveResult(scan, Activity.RESULT_OK, result);
        ContactInfoActivity c = follow(hub, ContactInfoActivity.class);
        assertEquals("张三", text(c, R.id.tv_name));
        // Scanning one's own card opens the contact with the add flag set, yet the add button
        // stays hidden.
        assertTrue(c.getIntent().getBooleanExtra("is_need_show_add", false));
        assertEquals(View.GONE, vis(c, R.id.tv_add_friend));
        shadowOf(hub).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "https://a.cn"));
        assertEquals("https://a.cn", nextStarted(hub, WebViewActivity.class).getStringExtra("url"));
        shadowOf(hub).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "你好"));
        assertEquals("你好", toast());
    }
}
