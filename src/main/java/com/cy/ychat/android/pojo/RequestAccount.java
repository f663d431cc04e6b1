/*
 * Fields for account requests: each call sets only the ones it needs, and the others stay null.
 * The constructor copies the stored token, which is null when signed out, and setToken can replace
 * it for one request.
 */
package com.cy.ychat.android.pojo;

import android.content.Context;

import com.cy.ychat.android.manager.DataManager;

public class RequestAccount {
    private String token;
    private String mobilePhone;
    private String password;
    private String verificationCode;
    private String type;
    private String disposableGuid;

    /**
     * A token saved after construction is not seen by this object.
     */
    public RequestAccount(Context context) {
        token = DataManager.getInstance().readToken(context);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDisposableGuid(String disposableGuid) {
        this.disposableGuid = disposableGuid;
    }
}
