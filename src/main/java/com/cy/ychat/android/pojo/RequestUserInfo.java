/*
 * Profile edit request: the token comes from storage at construction, then setters fill each field
 * the user changed, and fields left unset stay null. Getters let callers read back what has been
 * filled in, while platformCode and token can only be written.
 */
package com.cy.ychat.android.pojo;

import android.content.Context;

import com.cy.ychat.android.manager.DataManager;

public class RequestUserInfo {
    private String token;
    private String headPortrait;
    private String nickName;
    private String gender;
    private String province;
    private String city;
    private String signature;
    private String platformCode;

    /**
     * Reads SharedPreferences on each construction, so every new object sees the token saved at
     * that moment and keeps it afterwards.
     */
    public RequestUserInfo(Context context) {
        token = DataManager.getInstance().readToken(context);
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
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

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }
}
