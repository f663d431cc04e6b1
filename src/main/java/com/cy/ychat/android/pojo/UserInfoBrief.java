/*
 * Holds a short, Serializable record of one user in one group: the userId, a ready-to-show name,
 * the groupId, the avatar url and the inviter's name and id. Unlike UserInfo, every field but
 * inviteUserId has both a getter and a setter, so callers can fill it in by hand.
 */
package com.cy.ychat.android.pojo;

import java.io.Serializable;

public class UserInfoBrief implements Serializable {
    private String userId;
    private String showName;
    private String groupId;
    private String headPortrait;
    private String inviteUser;
    private String inviteUserId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getInviteUser() {
        return inviteUser;
    }

    public void setInviteUser(String inviteUser) {
        this.inviteUser = inviteUser;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }
}
