/*
 * Tests the group detail screen for group 25, opened through GroupTest's open as user 1 (the
 * master), 2 (an admin) or 3 (a plain member), against the stub server's group state and the
 * RongIM conversation. Tests change server or IM state first, open the screen, then check what it
 * shows or what it sends back. conv reads the IM conversation, grow pads the member map with
 * made-up members, and assertCell checks a grid cell's name and flag.
 */
package com.cy.ychat.android.activity.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.CompoundButton;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.MainActivity;
import com.cy.ychat.android.activity.account.ContactInfoActivity;
import com.cy.ychat.android.activity.account.EditNameActivity;
import com.cy.ychat.android.activity.account.FeedBackActivity;
import com.cy.ychat.android.activity.account.SelectFriendActivity;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.SortSelectFriend;
import com.cy.ychat.android.pojo.UserInfoBrief;

import org.junit.Test;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import stubserver.StubServer;

public class GroupDetailTest extends GroupTest {
    /**
     * Shorthand for the group conversation type used in every IM call here.
     */
    private static final Conversation.ConversationType G = Conversation.ConversationType.GROUP;

    private Conversation conv() {
        // A one-slot array so the anonymous callback can hand its result back to this method.
        Conversation[] c = new Conversation[1];
        // getConversation answers through a callback, so idle() follows before the slot is read.
        RongIM.getInstance().getConversation(G, "25", new RongIMClient.ResultCallback<Conversation>() {
            public void onSuccess(Conversation x) {
                c[0] = x;
            }

            // Errors are ignored and the slot stays null, so conv() returns null when there is no
            // conversation; memberLeavesSilently relies on this.
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        idle();
        return c[0];
    }

    /**
     * Adds members named "m" plus their index until the map holds n entries; with 3 members,
     * grow(14) adds m3 to m13; an n at or below the current size adds none.
     */
    private void grow(int n) {
        for (int i = group().members.size(); i < n; i++) {
            StubServer.Member m = new StubServer.Member();
            // User id and group nickname are the same generated string.
            m.userId = m.nickNameInGroup = "m" + i;
            group().members.put(m.userId, m);
        }
    }

    private boolean checked(GroupDetailActivity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    /**
     * A null flag means the flag view must be INVISIBLE, not GONE; otherwise it must be VISIBLE
     * and show that text.
     */
    private void assertCell(GroupDetailActivity a, int pos, String name, String flag) {
        View v = cell(a, pos);
        assertEquals(name, text(v, R.id.tv_nickname));
        assertEquals(flag == null ? View.INVISIBLE : View.VISIBLE, v.findViewById(R.id.flag).getVisibility());
        if (flag != null) assertEquals(flag, text(v, R.id.flag));
    }

    // The master sees title, number, members with flags and both tiles, the leader rows and the IM's switches.
    @Test
    public void masterLoads() {
        // The IM pin and do-not-disturb state is set before opening, so the switches must show it
        // when the screen loads.
        RongIM.getInstance().setConversationToTop(G, "25", true, null);
        RongIM.getInstance().setConversationNotificationStatus(G, "25", Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, null);
        GroupDetailActivity a = open("1");
        assertEquals("聊天信息(3)", text(a, R.id.tv_title));
        assertEquals("群号[10025]    测试群", text(a, R.id.tv_group_name));
        // Three members plus the add and delete tiles make 5 cells.
        assertEquals(5, grid(a).getAdapter().getCount());
        assertCell(a, 0, "张三", "群主");
        assertCell(a, 1, "小李", "管理员");
        assertCell(a, 2, "老王", null);
        // Positions 3 and 4 are the tiles, whose member part is hidden.
        for (int p = 3; p < 5; p++) {
            assertEquals(View.GONE, cell(a, p).findViewById(R.id.llyt_member).getVisibility());
            assertEquals(View.VISIBLE, cell(a, p).findViewById(R.id.flyt_add_delete).getVisibility());
        }
        assertEquals("未设置", text(a, R.id.tv_group_notice));
        for (int id : new int[]{R.id.tv_group_notice, R.id.flyt_can_add_friend, R.id.flyt_stop_send, R.id.flyt_group_manage}) {
            assertEquals(View.VISIBLE, vis(a, id));
        }
        assertEquals(View.GONE, vis(a, R.id.tv_ckqcy));
        // The add-friend switch is expected on while stop-send is off.
        assertTrue(checked(a, R.id.sw_top) && checked(a, R.id.sw_notif) && checked(a, R.id.sw_can_add_friend));
        assertFalse(checked(a, R.id.sw_stop_send));
    }

    // An admin gets the delete tile but no manage row; a member only the add tile, its nickname; all members from 15.
    @Test
    public void adminAndMemberLoad() {
        // 14 members: with the add and delete tiles the admin's grid has 16 cells.
        grow(14);
        GroupDetailActivity a = open("2");
        assertEquals(16, grid(a).getAdapter().getCount());
        assertEquals(View.VISIBLE, vis(a, R.id.flyt_stop_send));
        assertEquals(View.GONE, vis(a, R.id.flyt_group_manage));
        assertEquals(View.GONE, vis(a, R.id.tv_ckqcy));
        // One more member, m14, makes 15; the member's grid again has 16 cells, the members plus
        // only the add tile, and the all-members row appears.
        grow(15);
        GroupDetailActivity m = open("3");
        assertEquals("聊天信息(15)", text(m, R.id.tv_title));
        assertEquals("老王", text(m, R.id.tv_my_group_nick_name));
        assertEquals(16, grid(m).getAdapter().getCount());
        assertEquals(View.VISIBLE, vis(m, R.id.tv_ckqcy));
        for (int id : new int[]{R.id.tv_group_notice, R.id.flyt_can_add_friend, R.id.flyt_stop_send, R.id.flyt_group_manage}) {
            assertEquals(View.GONE, vis(m, id));
        }
        // For a member, the group-name row starts no screen.
        click(m, R.id.flyt_group_name);
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    // Pin and do-not-disturb change the IM conversation; showing the group's flags sends nothing,
    // a tap on add-friend or stop-send sends both shown flags.
    @Test
    public void switchesChange() {
        // isCanTalk 1 on the server makes the stop-send switch load checked.
        group().isCanTalk = 1;
        GroupDetailActivity a = open("1");
        settle();
        assertTrue(checked(a, R.id.sw_stop_send) && checked(a, R.id.sw_can_add_friend));
        // Loading the flags into the switches must not send a group/modify request.
        assertFalse(server.requests.contains("POST group/modify"));
        click(a, R.id.sw_top);
        click(a, R.id.sw_notif);
        assertTrue(conv().isTop());
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, conv().getNotificationStatus());
        // Tapping stop-send clears isCanTalk on the server.
        click(a, R.id.sw_stop_send);
        waitFor(() -> group().isCanTalk == 0);
        click(a, R.id.sw_can_add_friend);
        // The second tap sends both flags; isCanTalk stays 0 because the stop-send switch now
        // shows off.
        waitFor(() -> group().isAddFriend == 0);
        assertEquals(0, group().isCanTalk);
    }

    // A leader's add-friend tap keeps the contact page's add button, whatever the group's flag was.
    @Test
    public void leaderKeepsAddFriend() {
        // The server flag is off, so only the master's own tap turns the add-friend switch on.
        group().isAddFriend = 0;
        GroupDetailActivity a = open("1");
        click(a, R.id.sw_can_add_friend);
        click(cell(a, 1));
        // The default given is false, so the extra must be present and true.
        assertTrue(nextStarted(a, ContactInfoActivity.class).getBooleanExtra("is_need_show_add", false));
    }

    // A refused change is said and the group reloads (no longer the master: no leader rows);
    // a group that does not load leaves its rows doing nothing.
    @Test
    public void refusals() {
        GroupDetailActivity a = open("1");
        // The master changes on the server after the screen loaded, so the screen still offers the
        // leader rows but the server refuses the change.
        group().masterId = "2";
        click(a, R.id.sw_stop_send);
        // Both must hold: the refusal toast, and a reload that hides stop-send now that user 1 is
        // not master.
        waitFor(() -> "没有权限".equals(toast()) && vis(a, R.id.flyt_stop_send) == View.GONE);
        assertEquals(0, group().isCanTalk);
        // User 3 is removed before opening as user 3, so the group does not load for them and its
        // rows must start nothing.
        group().members.remove("3");
        signIn("3");
        GroupDetailActivity b = start(GroupDetailActivity.class, new Intent(app, GroupDetailActivity.class).putExtra(GroupDetailActivity.GROUP_ID, "25"));
        settle();
        click(b, R.id.flyt_group_code);
        click(b, R.id.flyt_my_group_nick_name);
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    // Tapping a member opens its contact page; the add and delete tiles change the members.
    @Test
    public void membersAddedAndRemoved() {
        // Makes user 3 a friend of user 1 and takes 3 out of the group, so 3 is a friend who can
        // be added.
        server.state.users.get("1").friends.put("3", "");
        group().members.remove("3");
        signIn("1");
        DataManager.getInstance().getFriendList(app, true, null, true);
        // Waits until DataManager holds both friends, since the select-friend list is built from
        // them.
        waitFor(() -> DataManager.getInstance().getFriendList(app, false, null, true).size() == 2);
        GroupDetailActivity a = open("1");
        click(cell(a, 1));
        UserInfoBrief b = (UserInfoBrief) nextStarted(a, ContactInfoActivity.class).getSerializableExtra("user_info_brief");
        assertEquals("小李", b.getShowName());
        // With two members left, cell 2 is the add tile.
        click(cell(a, 2));
        SelectFriendActivity s = follow(a, SelectFriendActivity.class);
        // Type 3 opens the picker for adding; type 2 below opens it for removing.
        assertEquals(3, s.getIntent().getIntExtra("type", 0));
        List<SortSelectFriend> l = (List<SortSelectFriend>) s.getIntent().getSerializableExtra("friends_list");
        assertEquals(2, l.size());
        // The first friend is already in the group: shown selected and not selectable; the second,
        // user 3, can be picked.
        assertTrue(!l.get(0).isCanSelect() && l.get(0).isSelected() && l.get(1).isCanSelect());
        assertEquals("3", l.get(1).getUserInfo().getUserId());
        ((ListView) s.findViewById(R.id.lv_friends)).setItemChecked(1, true);
        click(s, R.id.tv_complete);
        back(a, s);
        // The title count going back to 3 shows the member was added and the screen reloaded.
        waitFor(() -> text(a, R.id.tv_title).equals("聊天信息(3)"));
        assertEquals(5, grid(a).getAdapter().getCount());
        // With three members again, cell 4 is the delete tile.
        click(cell(a, 4));
        s = follow(a, SelectFriendActivity.class);
        assertEquals(2, s.getIntent().getIntExtra("type", 0));
        ((ListView) s.findViewById(R.id.lv_friends)).setItemChecked(2, true);
        click(s, R.id.tv_complete);
        back(a, s);
        waitFor(() -> text(a, R.id.tv_title).equals("聊天信息(2)"));
        assertFalse(group().members.containsKey("3"));
    }

    /**
     * Opens a name row, checks the type code the editor got (3 for the group name, 4 for the own
     * nickname), saves the new name and returns the result to the detail screen.
     */
    private void rename(GroupDetailActivity a, int row, int type, String name) {
        click(a, row);
        EditNameActivity e = follow(a, EditNameActivity.class);
        assertEquals(type, e.getIntent().getIntExtra("type", 0));
        ((EditText) e.findViewById(R.id.edt_name)).setText(name);
        click(e, R.id.tv_complete);
        back(a, e);
    }

    // The group name and my nickname are edited and shown.
    @Test
    public void namesEdited() {
        GroupDetailActivity a = open("1");
        rename(a, R.id.flyt_group_name, 3, "新群名");
        // The group name line is "群号[", the group number, "]", four spaces, then the name.
        waitFor(() -> text(a, R.id.tv_group_name).equals("群号[10025]    新群名"));
        rename(a, R.id.flyt_my_group_nick_name, 4, "大张");
        waitFor(() -> text(a, R.id.tv_my_group_nick_name).equals("大张"));
    }

    // The master edits the notice; an admin gets an alert; an admin can't remove the master.
    @Test
    public void noticeAndAdminLimits() {
        GroupDetailActivity a = open("1");
        click(a, R.id.flyt_group_notice);
        GroupNoticeActivity n = follow(a, GroupNoticeActivity.class);
        ((EditText) n.findViewById(R.id.edt_notice)).setText("周五聚餐");
        click(n, R.id.tv_complete);
        back(a, n);
        waitFor(() -> text(a, R.id.tv_group_notice).equals("周五聚餐"));
        // The same group opened as user 2, an admin.
        GroupDetailActivity d = open("2");
        click(d, R.id.flyt_group_notice);
        // An admin tapping the notice gets an alert and no editor.
        assertEquals("只有群主可以编辑公告", dialog().getContentView().getText().toString());
        assertNull(shadowOf(d).getNextStartedActivity());
        // For the admin, cell 4 is the delete tile; entry 0 of the picker's list is the master.
        click(cell(d, 4));
        SelectFriendActivity s = follow(d, SelectFriendActivity.class);
        List<SortSelectFriend> l = (List<SortSelectFriend>) s.getIntent().getSerializableExtra("friends_list");
        assertEquals(2, l.size());
        ((ListView) s.findViewById(R.id.lv_friends)).setItemChecked(0, true);
        click(s, R.id.tv_complete);
        waitFor(() -> "不能移除群主".equals(toast()));
        // The refusal keeps the picker open.
        assertFalse(s.isFinishing());
    }

    // The QR, complain and all-members rows open their screens.
    @Test
    public void rowsOpenScreens() {
        // 15 members are needed for the all-members row to show.
        grow(15);
        GroupDetailActivity a = open("1");
        click(a, R.id.flyt_group_code);
        follow(a, GroupQRCardActivity.class);
        click(a, R.id.flyt_complain);
        // The complaint screen gets type 2 from the group screen.
        assertEquals(2, follow(a, FeedBackActivity.class).getIntent().getIntExtra("type", 0));
        click(a, R.id.tv_ckqcy);
        Intent i = follow(a, GroupMemberDetailActivity.class).getIntent();
        // All 15 members are passed to the members screen.
        assertEquals(15, ((List<?>) i.getSerializableExtra("members_list")).size());
    }

    // Clearing asks first, then empties the IM conversation.
    @Test
    public void clearEmptiesConversation() {
        GroupDetailActivity a = open("1");
        RongIM.getInstance().sendMessage(Message.obtain("25", G, TextMessage.obtain("你好")), null, null, null);
        click(a, R.id.flyt_clear_chat_record);
        // One message still exists while the confirm dialog is open, so the tap alone clears
        // nothing.
        assertEquals(1, conv().getMessages().size());
        confirm();
        assertTrue(conv().getMessages().isEmpty());
        assertEquals("清空成功", toast());
    }

    // Of two messages sent, a search finds just the one holding the word, with its sender; an empty keyword is refused.
    @Test
    public void searchChatRecord() {
        GroupDetailActivity a = open("1");
        RongIM.getInstance().sendMessage(Message.obtain("25", G, TextMessage.obtain("明天开会")), null, null, null);
        RongIM.getInstance().sendMessage(Message.obtain("25", G, TextMessage.obtain("周五聚餐")), null, null, null);
        click(a, R.id.flyt_search_chat_record);
        SearchChatRecordActivity s = follow(a, SearchChatRecordActivity.class);
        // settle() lets the search screen finish its startup before the first tap.
        settle();
        click(s, R.id.tv_search);
        assertEquals("请输入关键字", toast());
        type(s, R.id.edt_keyword, "聚餐");
        click(s, R.id.tv_search);
        ListView lv = s.findViewById(R.id.lv_records);
        assertEquals(1, lv.getCount());
        // A result reads sender name, ": " and the message text.
        assertEquals("张三: 周五聚餐", lv.getItemAtPosition(0));
    }

    // The master says farewell, then leaves (refused while not a member); user 2 becomes master.
    @Test
    public void masterLeaves() {
        GroupDetailActivity a = open("1");
        // The master is removed from the server first, so the leave request is refused but the
        // farewell message is still sent.
        StubServer.Member me = group().members.remove("1");
        click(a, R.id.tv_quite);
        confirm();
        waitFor(() -> "你不在该群中".equals(toast()));
        // The farewell is the conversation's first message and the screen stays open after the
        // refusal.
        assertEquals("我是群主，我要退出群了", ((TextMessage) conv().getMessages().get(0).getContent()).getContent());
        assertFalse(a.isFinishing());
        // Putting the master back lets the second leave succeed.
        group().members.put("1", me);
        click(a, R.id.tv_quite);
        confirm();
        waitFor(a::isFinishing);
        nextStarted(a, MainActivity.class);
        // Leaving hands the group to user 2, and the conversation is emptied.
        assertEquals("2", group().masterId);
        assertFalse(group().members.containsKey("1"));
        assertTrue(conv().getMessages().isEmpty());
    }

    // A member leaves without sending anything.
    @Test
    public void memberLeavesSilently() {
        GroupDetailActivity a = open("3");
        click(a, R.id.tv_quite);
        confirm();
        waitFor(a::isFinishing);
        nextStarted(a, MainActivity.class);
        assertFalse(group().members.containsKey("3"));
        // A member's leave removes the conversation from the IM entirely, so conv() returns null.
        assertNull(conv());
    }
}
