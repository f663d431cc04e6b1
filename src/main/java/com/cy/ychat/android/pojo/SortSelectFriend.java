/*
 * Wraps a UserInfo with two flags for a selection list: canSelect starts true and selected starts
 * false. setSelected does not read canSelect, so keeping a locked row unchanged is up to callers.
 */
package com.cy.ychat.android.pojo;

import java.io.Serializable;

/**
 * 选择好友的一行：canSelect 为 false 的行锁定，不能改选。
 */
public class SortSelectFriend implements Serializable {
    private UserInfo userInfo;
    private boolean canSelect = true;
    private boolean selected;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
