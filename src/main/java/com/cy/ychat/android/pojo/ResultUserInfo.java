/*
 * Fixes T to UserInfo so DataManager.getUserInfo can parse and store the signed-in user.
 */
package com.cy.ychat.android.pojo;

public class ResultUserInfo extends ResultBase<UserInfo> {
}
