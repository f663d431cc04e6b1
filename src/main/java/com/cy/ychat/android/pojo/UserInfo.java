/*
 * Holds one user's account and profile, plus the per-relation fields filled when the user is read
 * in a group or friend list, as one Serializable object that can travel in an Intent. Most fields
 * have no setter, so they get their values reflectively, as Gson does when parsing a JSON answer,
 * matching JSON keys to these field names; renaming a field changes the key it reads.
 */
package com.cy.ychat.android.pojo;

import java.io.Serializable;

/**
 * 用户。群成员里 amIMaster / isAdmin 说的是这个成员是不是群主 / 管理员，好友里 noteName 是备注名。
 */
public class UserInfo implements Serializable {
    private String userId;
    /**
     * Session token for the app's server, distinct from imToken, which is what RongIM.connect
     * takes.
     */
    private String token;
    private String imToken;
    /**
     * The only token-like field with a setter, so the app can replace it after parsing.
     */
    private String disposableGuid;
    private String mobilePhone;
    private String nickName;
    private String headPortrait;
    /**
     * An int code; a JSON answer without it leaves 0.
     */
    private int gender;
    private String province;
    private String city;
    private String signature;
    private String platformCode;
    /**
     * isSetPlatformCode and isSetPayPassword are int flags, not booleans; a JSON answer without
     * them leaves 0.
     */
    private int isSetPlatformCode;
    private int isSetPayPassword;
    private String hnapayId;
    private String noteName;
    private String nickNameInGroup;
    /**
     * Ints rather than booleans; a JSON answer that omits them leaves 0, as for any int field
     * here.
     */
    private int amIMaster;
    private int isAdmin;
    private String inviteUser;
    private String inviteUserId;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getImToken() {
        return imToken;
    }

    public String getDisposableGuid() {
        return disposableGuid;
    }

    public void setDisposableGuid(String disposableGuid) {
        this.disposableGuid = disposableGuid;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public int getIsSetPlatformCode() {
        return isSetPlatformCode;
    }

    public int getIsSetPayPassword() {
        return isSetPayPassword;
    }

    public String getHnapayId() {
        return hnapayId;
    }

    public String getNoteName() {
        return noteName;
    }

    public String getNickNameInGroup() {
        return nickNameInGroup;
    }

    public int getAmIMaster() {
        return amIMaster;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public String getInviteUser() {
        return inviteUser;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }
}
