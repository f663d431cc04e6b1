/*
 * Tests the profile screen: first the stored user, then the fetched one. Sex, nickname, signature,
 * city and the once-only platform code are changed, the avatar preview and QR card are opened, and
 * a new avatar is uploaded. Edits happen in child screens whose results return to the profile. The
 * checks compare profile text with the stub server's user record.
 */
package com.cy.ychat.android.activity.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.cy.ychat.android.AppTest;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.MainActivity;
import com.cy.ychat.android.activity.PreviewAvatarActivity;
import com.cy.ychat.android.view.BottomPopupDialog;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class UserInfoTest extends AppTest {

    @Test // profile from the Me tab: stored then fetched user; sex dialog; editors save and reload; platform code once; avatar and QR rows
    public void profile() {
        UserInfoActivity u;
        // The profile is opened and first read inside a block synchronized on the server state;
        // the asserts there expect the stored values (女, empty address), and the fetched ones are
        // awaited only after the block.
        synchronized (server.state) {
            signIn("1");
            MainActivity main = start(MainActivity.class);
            click(main, R.id.flyt_edit);
            u = follow(main, UserInfoActivity.class);
            assertEquals("女", text(u, R.id.tv_sex));
            assertEquals("", text(u, R.id.tv_address));
        }
        waitFor(() -> "男".equals(text(u, R.id.tv_sex)));
        assertEquals("广东省 深圳市", text(u, R.id.tv_address));
        assertEquals("你好", text(u, R.id.tv_signature));
        assertEquals("13800000001", text(u, R.id.tv_phone));

        click(u, R.id.flyt_sex);
        BottomPopupDialog d = (BottomPopupDialog) ShadowDialog.getLatestDialog();
        // The dialog content's first child holds the options; index 1 is the one that sets gender
        // 0, shown as 女.
        click(((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
        waitFor(() -> "女".equals(text(u, R.id.tv_sex)));
        assertEquals(0, server.state.users.get("1").gender);

        click(u, R.id.flyt_nickname);
        EditNameActivity n = follow(u, EditNameActivity.class);
        type(n, R.id.edt_name, "小张");
        click(n, R.id.tv_complete);
        click(u, R.id.flyt_signature);
        EditSignatureActivity s = follow(u, EditSignatureActivity.class);
        type(s, R.id.edt_signature, "忙");
        click(s, R.id.tv_complete);
        click(u, R.id.flyt_address);
        // The next line picks list position 1, the city the profile later shows as 上海市 上海市.
        SelectCityActivity c = follow(u, SelectCityActivity.class);
        ((ListView) c.findViewById(R.id.lv_city)).performItemClick(null, 1, 1);
        click(u, R.id.flyt_platform_number);
        EditNameActivity p = follow(u, EditNameActivity.class);
        // The platform code is edited in EditNameActivity opened with type 5.
        assertEquals(5, p.getIntent().getIntExtra("type", 0));
        type(p, R.id.edt_name, "zs01");
        click(p, R.id.tv_complete);
        for (Activity a : new Activity[]{n, s, c, p}) {
            waitFor(a::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        }
        // A single result is handed to the profile; the wait below expects all four edited values
        // to appear.
        shadowOf(u).receiveResult(n.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> "小张".equals(text(u, R.id.tv_nickname)) && "忙".equals(text(u, R.id.tv_signature))
                && "上海市 上海市".equals(text(u, R.id.tv_address)) && "zs01".equals(text(u, R.id.tv_platform_number)));

        // A second editor from the same intent tries another code; the server refuses with the
        // once-only toast, the editor stays open, and zs01 is kept.
        EditNameActivity again = start(EditNameActivity.class, p.getIntent());
        type(again, R.id.edt_name, "zs02");
        click(again, R.id.tv_complete);
        waitFor(() -> "语基号只能修改一次".equals(toast()));
        assertFalse(again.isFinishing());
        assertEquals("zs01", server.state.users.get("1").platformCode);

        click(u, R.id.flyt_avatar);
        follow(u, PreviewAvatarActivity.class);
        click(u, R.id.flyt_my_code);
        assertEquals("小张", text(follow(u, PrivateQRCardActivity.class), R.id.tv_nickname));
    }

    @Test // users 1 and 3 pick a new avatar: each uploaded to its own object, saved as headPortrait, shown on the profile
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the profile shows the picked colour
    public void changeAvatar() throws Exception {
        Map<String, byte[]> sent = new HashMap<>();
        for (String user : new String[]{"1", "3"}) {
            // Each user picks a PNG of its own colour, red for 1 and blue for 3, so the pixel
            // check tells the two uploads apart.
            int rgb = user.equals("1") ? 0xff0000 : 0x0000ff;
            File png = png(rgb);
            signIn(user);
            MainActivity main = start(MainActivity.class);
            click(main, R.id.flyt_edit);
            UserInfoActivity u = follow(main, UserInfoActivity.class);
            click(u, R.id.flyt_avatar);
            PreviewAvatarActivity p = follow(u, PreviewAvatarActivity.class);
            click(p, R.id.btn_change);
            Intent pick = shadowOf(p).getNextStartedActivity();
            assertEquals("image/*", pick.getType());
            shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            // The preview's result is passed on to the profile, which then shows the new avatar.
            shadowOf(u).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
            ImageView avatar = u.findViewById(R.id.riv_avatar);
            // OR-ing 0xff000000 adds full alpha to compare an opaque pixel; for example 0xff0000
            // becomes 0xffff0000.
            waitFor(() -> ((RoundedDrawable) avatar.getDrawable()).getSourceBitmap().getPixel(0, 0) == (0xff000000 | rgb));
            // Keyed by the saved headPortrait url, so two separate uploads give two entries; equal
            // urls would collapse into one and fail the size check.
            sent.put(server.state.users.get(user).headPortrait, Files.readAllBytes(png.toPath()));
        }
        assertEquals(2, sent.size());
        for (Map.Entry<String, byte[]> e : sent.entrySet()) {
            // Each url is fetched and must return exactly the bytes of the file that user picked.
            assertArrayEquals(e.getValue(), new URL(e.getKey()).openStream().readAllBytes());
        }
    }

    @Test // profile: a platform code already set can't be edited again (user 2); no province shows no address (user 3)
    public void setCodeAndNoProvince() {
        signIn("2");
        UserInfoActivity u = start(UserInfoActivity.class);
        waitFor(() -> "lisi88".equals(text(u, R.id.tv_platform_number)));
        click(u, R.id.flyt_platform_number);
        // User 2 already has lisi88, so the row only shows the once-only toast and starts nothing.
        assertEquals("语基号只能修改一次", toast());
        assertNull(shadowOf(u).getNextStartedActivity());
        signIn("3");
        UserInfoActivity v = start(UserInfoActivity.class);
        waitFor(() -> "男".equals(text(v, R.id.tv_sex)));
        // User 3 has no province, so the address stays empty.
        assertEquals("", text(v, R.id.tv_address));
    }
}
