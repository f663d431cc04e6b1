/*
 * One request shape for group operations. The constructor copies the stored token, null when
 * signed out, and each operation sets only the fields it uses, leaving the rest null. No getters
 * are defined, so the fields are only written here.
 */
package com.cy.ychat.android.pojo;

import android.content.Context;

import com.cy.ychat.android.manager.DataManager;

import java.util.List;

public class RequestGroup {
    private String token;
    private String groupId;
    /**
     * A String here, while GroupInfo reports needInvite as an int.
     */
    private String needInvite;
    private String groupName;
    private String nickNameInGroup;
    private String groupNotice;
    /**
     * Several members at once; userId names a single one, and either may be left null.
     */
    private List<String> userIds;
    private String userId;
    private String groupHeadPortrait;

    public RequestGroup(Context context) {
        token = DataManager.getInstance().readToken(context);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setNeedInvite(String needInvite) {
        this.needInvite = needInvite;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setNickNameInGroup(String nickNameInGroup) {
        this.nickNameInGroup = nickNameInGroup;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGroupHeadPortrait(String groupHeadPortrait) {
        this.groupHeadPortrait = groupHeadPortrait;
    }
}
