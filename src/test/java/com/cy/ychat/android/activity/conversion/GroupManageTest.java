/*
 * Tests the group management screen the master reaches from group 25's detail screen: the invite
 * switch, the group avatar, transferring the group and choosing admins. Each test changes or reads
 * the stub server's group state, and results are carried back through back so the detail screen
 * can reload. assertMembers checks the member list both the transfer and admin screens receive.
 */
package com.cy.ychat.android.activity.conversion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.GroupAvatarActivity;
import com.cy.ychat.android.activity.account.ManageActivity;
import com.cy.ychat.android.activity.account.SelectTransferActivity;
import com.cy.ychat.android.pojo.SortModelUser;

import org.junit.Test;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class GroupManageTest extends GroupTest {

    /**
     * Opens the manage screen from the detail screen's manage row.
     */
    private GroupManageActivity manage(GroupDetailActivity a) {
        click(a, R.id.flyt_group_manage);
        return follow(a, GroupManageActivity.class);
    }

    /**
     * Both pickers must get group "25" and a list of users 2 and 3 in that order, without the
     * master.
     */
    private void assertMembers(Intent i) {
        assertEquals("25", i.getStringExtra("group"));
        List<SortModelUser> l = (List<SortModelUser>) i.getSerializableExtra("friends_list");
        assertEquals(2, l.size());
        assertEquals("2", l.get(0).getUserInfo().getUserId());
        assertEquals("3", l.get(1).getUserInfo().getUserId());
    }

    // The invite switch shows the stored setting and changes it on the server; a refusal is shown.
    @Test
    public void inviteSwitch() {
        // needInvite 1 on the server makes the switch load checked.
        group().needInvite = 1;
        GroupManageActivity m = manage(open("1"));
        CompoundButton sw = m.findViewById(R.id.sw_invite);
        assertTrue(sw.isChecked());
        click(sw);
        // A change accepted by the server sets RESULT_OK on the manage screen.
        waitFor(() -> shadowOf(m).getResultCode() == Activity.RESULT_OK);
        assertEquals(0, group().needInvite);
        // After the master changes on the server, the next tap is refused and needInvite stays 0.
        group().masterId = "2";
        click(sw);
        waitFor(() -> "没有权限".equals(toast()));
        assertEquals(0, group().needInvite);
    }

    // The master changes the group's avatar: backing out of the picker changes nothing; a picked PNG is uploaded and saved.
    @Test
    public void changeAvatar() throws Exception {
        GroupManageActivity m = manage(open("1"));
        click(m, R.id.group_avatar);
        GroupAvatarActivity a = follow(m, GroupAvatarActivity.class);
        click(a, R.id.btn_change);
        Intent pick = shadowOf(a).getNextStartedActivity();
        // Cancelling the picker must leave the avatar screen open, the avatar empty and nothing
        // uploaded.
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);
        settle();
        assertFalse(a.isFinishing());
        assertEquals("", group().groupHeadPortrait);
        assertTrue(server.state.objects.isEmpty());
        File png = png(0x00ff00);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The saved avatar URL must serve exactly the bytes of the picked PNG.
        assertArrayEquals(Files.readAllBytes(png.toPath()), new URL(group().groupHeadPortrait).openStream().readAllBytes());
    }

    // The master hands the group to 李四 after a confirm; back on the group screen, no manage row.
    @Test
    public void transfer() {
        GroupDetailActivity a = open("1");
        GroupManageActivity m = manage(a);
        click(m, R.id.transfer);
        SelectTransferActivity s = follow(m, SelectTransferActivity.class);
        assertMembers(s.getIntent());
        ((ListView) s.findViewById(R.id.lv_members)).performItemClick(null, 0, 0);
        confirm();
        back(m, s);
        back(a, m);
        waitFor(() -> vis(a, R.id.flyt_group_manage) == View.GONE);
        assertEquals("2", group().masterId);
        // The old master stays a member and the admin list is emptied.
        assertTrue(group().members.containsKey("1") && group().admins.isEmpty());
    }

    // Today's admin is ticked; the master ticks 老王 instead, and the grid flags him.
    @Test
    public void setAdmins() {
        GroupDetailActivity a = open("1");
        GroupManageActivity m = manage(a);
        click(m, R.id.manage);
        ManageActivity s = follow(m, ManageActivity.class);
        assertMembers(s.getIntent());
        ListView lv = s.findViewById(R.id.lv_members);
        // User 2, the current admin, is ticked; user 3 is not.
        assertTrue(lv.isItemChecked(0) && !lv.isItemChecked(1));
        lv.setItemChecked(0, false);
        lv.setItemChecked(1, true);
        click(s, R.id.tv_complete);
        back(m, s);
        back(a, m);
        waitFor(() -> cell(a, 2).findViewById(R.id.flag).getVisibility() == View.VISIBLE);
        // Only user 3 is admin now, so the tick on user 2 was removed.
        assertEquals(Arrays.asList("3"), group().admins);
    }
}
