/*
 * Unlike the Request classes, the token is passed in rather than read from storage. acctno must
 * match the card applied for.
 */
package com.cy.ychat.android.pojo;

/**
 * 绑卡确认：申请时发出的验证码。
 */
public class BindCardReq {
    private String token;
    private String acctno;
    private String verificationCode;

    public BindCardReq(String token, String acctno, String verificationCode) {
        this.token = token;
        this.acctno = acctno;
        this.verificationCode = verificationCode;
    }
}
