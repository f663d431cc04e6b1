package com.cy.ychat.android.activity.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.account.AddFriendAccceptActivity;
import com.cy.ychat.android.activity.account.ContactInfoActivity;
import com.cy.ychat.android.activity.account.FeedBackActivity;

import org.junit.Test;

import stubserver.StubServer;

/** A member's card opened from group 25's grid, and the group's complaint row. */
public class ContactCardTest extends GroupTest {

    private ContactInfoActivity card(GroupDetailActivity a, int pos) {
        click(cell(a, pos));
        return follow(a, ContactInfoActivity.class);
    }

    @Test // user 3 asks 张三 from the card; 张三 accepts that msg id: friends both ways; asking again is refused
    public void addFriend() {
        server.state.friendRequests.clear();
        ContactInfoActivity c = card(open("3"), 0);
        assertEquals(View.GONE, vis(c, R.id.tv_remove));
        click(c, R.id.tv_add_friend);
        waitFor(() -> "好友申请已发送".equals(toast()));
        StubServer.FriendRequest f = server.state.friendRequests.values().iterator().next();
        assertEquals("3>1", f.fromUserId + ">" + f.toUserId);
        signIn("1");
        AddFriendAccceptActivity acc = start(AddFriendAccceptActivity.class,
                new Intent(app, AddFriendAccceptActivity.class).putExtra(AddFriendAccceptActivity.MSG_ID, f.msgId));
        click(acc, R.id.tv_complete);
        waitFor(acc::isFinishing);
        assertTrue(server.state.users.get("1").friends.containsKey("3") && server.state.users.get("3").friends.containsKey("1"));
        signIn("3");
        click(c, R.id.tv_add_friend);
        waitFor(() -> "对方已是你的好友".equals(toast()));
    }

    @Test // add-friend off: a member's card has no add; the admin's has add but no remove
    public void addOffAndAdmin() {
        group().isAddFriend = 0;
        assertEquals(View.GONE, vis(card(open("3"), 0), R.id.tv_add_friend));
        ContactInfoActivity c = card(open("2"), 2);
        assertEquals(View.VISIBLE, vis(c, R.id.tv_add_friend));
        assertEquals(View.GONE, vis(c, R.id.tv_remove));
    }

    @Test // the master sees who invited 老王, removes 老王 (not on the own card), and the grid reloads
    public void masterRemoves() {
        GroupDetailActivity a = open("1");
        assertEquals(View.GONE, vis(card(a, 0), R.id.tv_remove));
        ContactInfoActivity c = card(a, 2);
        assertEquals("邀请人：张三", text(c, R.id.tv_invite_user));
        click(c, R.id.tv_remove);
        confirm();
        back(a, c);
        waitFor(() -> text(a, R.id.tv_title).equals("聊天信息(2)"));
        assertFalse(group().members.containsKey("3"));
        assertEquals(4, grid(a).getAdapter().getCount());
    }

    @Test // the complaint row sends type 2, the group id and the text, then closes
    public void complaint() {
        GroupDetailActivity a = open("3");
        click(a, R.id.flyt_complain);
        FeedBackActivity f = follow(a, FeedBackActivity.class);
        type(f, R.id.edt_content, " 广告太多 ");
        click(f, R.id.tv_complete);
        waitFor(f::isFinishing);
        assertEquals("提交成功", toast());
        StubServer.Feedback b = server.state.feedback.get(0);
        assertEquals("3 2 25 广告太多", b.userId + " " + b.type + " " + b.id + " " + b.content);
    }
}
