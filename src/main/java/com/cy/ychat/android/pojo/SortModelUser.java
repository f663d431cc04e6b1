/*
 * Wraps one UserInfo; serializing a SortModelUser also serializes it, so UserInfo must be
 * serializable too.
 */
package com.cy.ychat.android.pojo;

import java.io.Serializable;

public class SortModelUser implements Serializable {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
