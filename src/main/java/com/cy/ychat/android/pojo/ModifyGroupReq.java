/*
 * Both switches travel together, so changing one still needs the other's current value. The caller
 * supplies the token.
 */
package com.cy.ychat.android.pojo;

public class ModifyGroupReq {
    /** 禁言 0未禁言 1禁言 */
    private int canTalk;
    /** 允许加好友 0不允许 1允许 */
    private int addFriend;
    private String groupId;
    private String token;

    public ModifyGroupReq(int canTalk, int addFriend, String groupId, String token) {
        this.canTalk = canTalk;
        this.addFriend = addFriend;
        this.groupId = groupId;
        this.token = token;
    }
}
