/*
 * Group profile as the server sends it, with no setters, so fields are filled only by
 * deserialization. DataManager.getGroupInfo requests it anew each time and hands it to callbacks
 * uncached. The switches and role markers are ints rather than booleans. Serializable lets a whole
 * group travel as an Intent extra.
 */
package com.cy.ychat.android.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 群资料。groupId 是数字串；amIMaster / isAdmin 说的是当前用户。
 */
public class GroupInfo implements Serializable {
    private String groupId;
    private String groupName;
    private String groupHeadPortrait;
    private String groupNotice;
    private int memberQuantity;
    /**
     * Serializing a GroupInfo also serializes this list, which needs UserInfo to be serializable.
     * memberQuantity is a separate server value.
     */
    private List<UserInfo> members;
    private int amIMaster;
    private int isAdmin;
    private int isAddFriend;
    private int isCanTalk;
    private int needInvite;
    private String myNickNameInGroup;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupHeadPortrait() {
        return groupHeadPortrait;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public int getMemberQuantity() {
        return memberQuantity;
    }

    public List<UserInfo> getMembers() {
        return members;
    }

    public int getAmIMaster() {
        return amIMaster;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getIsAddFriend() {
        return isAddFriend;
    }

    public int getIsCanTalk() {
        return isCanTalk;
    }

    public int getNeedInvite() {
        return needInvite;
    }

    public String getMyNickNameInGroup() {
        return myNickNameInGroup;
    }
}
