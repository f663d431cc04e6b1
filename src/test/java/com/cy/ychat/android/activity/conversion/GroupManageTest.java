package com.cy.ychat.android.activity.conversion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CompoundButton;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.GroupAvatarActivity;
import com.cy.ychat.android.activity.account.ManageActivity;
import com.cy.ychat.android.activity.account.SelectTransferActivity;
import com.cy.ychat.android.pojo.SortModelUser;

import org.junit.Test;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

public class GroupManageTest extends GroupTest {

    private GroupManageActivity manage() {
        GroupDetailActivity a = open("1");
        click(a, R.id.flyt_group_manage);
        return follow(a, GroupManageActivity.class);
    }

    private void assertMembers(Intent i) {
        assertEquals("25", i.getStringExtra("group"));
        List<SortModelUser> l = (List<SortModelUser>) i.getSerializableExtra("friends_list");
        assertEquals(2, l.size());
        assertEquals("2", l.get(0).getUserInfo().getUserId());
        assertEquals("3", l.get(1).getUserInfo().getUserId());
    }

    // Job 4: the invite switch shows the stored setting and changes it on the server; a refusal is shown.
    @Test
    public void inviteSwitch() {
        group().needInvite = 1;
        GroupManageActivity m = manage();
        CompoundButton sw = m.findViewById(R.id.sw_invite);
        assertTrue(sw.isChecked());
        click(sw);
        waitFor(() -> shadowOf(m).getResultCode() == Activity.RESULT_OK);
        assertEquals(0, group().needInvite);
        group().masterId = "2";
        click(sw);
        waitFor(() -> "没有权限".equals(toast()));
        assertEquals(0, group().needInvite);
    }

    // The master changes the group's avatar: backing out of the picker changes nothing; a picked PNG is uploaded and saved.
    @Test
    public void changeAvatar() throws Exception {
        GroupManageActivity m = manage();
        click(m, R.id.group_avatar);
        GroupAvatarActivity a = follow(m, GroupAvatarActivity.class);
        click(a, R.id.btn_change);
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
        settle();
        assertFalse(a.isFinishing());
        assertEquals("", group().groupHeadPortrait);
        assertTrue(server.state.objects.isEmpty());
        File png = png(0x00ff00);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertArrayEquals(Files.readAllBytes(png.toPath()), new URL(group().groupHeadPortrait).openStream().readAllBytes());
    }

    // Job 4: the avatar, transfer and admin rows open their screens with the group and the other members.
    @Test
    public void rowsOpenScreens() {
        GroupManageActivity m = manage();
        click(m, R.id.group_avatar);
        assertEquals("25", follow(m, GroupAvatarActivity.class).getIntent().getStringExtra("group"));
        click(m, R.id.transfer);
        assertMembers(follow(m, SelectTransferActivity.class).getIntent());
        click(m, R.id.manage);
        assertMembers(follow(m, ManageActivity.class).getIntent());
    }
}
