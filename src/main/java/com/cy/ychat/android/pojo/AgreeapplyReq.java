/*
 * The constructor fixes every field and there are no getters. The acctno sent here must be
 * repeated by BindCardReq with the code it triggers.
 */
package com.cy.ychat.android.pojo;

/**
 * 绑卡申请：服务器收下卡的资料后向预留手机号发送验证码。
 */
public class AgreeapplyReq {
    private String token;
    private String acctno;
    private String idno;
    private String acctname;
    private String mobile;

    public AgreeapplyReq(String token, String acctno, String idno, String acctname, String mobile) {
        this.token = token;
        this.acctno = acctno;
        this.idno = idno;
        this.acctname = acctname;
        this.mobile = mobile;
    }
}
