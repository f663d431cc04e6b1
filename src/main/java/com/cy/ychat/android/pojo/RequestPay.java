/*
 * Fields for payment and payout-account requests. The token is copied from storage when the object
 * is built, and each request fills only what it needs through the setters. The alipay and weixin
 * pairs mirror the fields of ResultPayAccount.Data.
 */
package com.cy.ychat.android.pojo;

import android.content.Context;

import com.cy.ychat.android.manager.DataManager;

public class RequestPay {
    private String token;
    private String disposableGuid;
    private String payPassword;
    private String alipayAccount;
    private String alipayName;
    private String weixinAccount;
    private String weixinName;

    /**
     * The token is null if none is saved, and a token saved later does not reach an object already
     * built.
     */
    public RequestPay(Context context) {
        token = DataManager.getInstance().readToken(context);
    }

    public void setDisposableGuid(String disposableGuid) {
        this.disposableGuid = disposableGuid;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public void setWeixinAccount(String weixinAccount) {
        this.weixinAccount = weixinAccount;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }
}
