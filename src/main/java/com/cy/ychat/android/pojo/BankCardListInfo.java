/*
 * One bound card, with no setters. acctno fits FormatString.hideCardNumber only with at least four
 * characters.
 */
package com.cy.ychat.android.pojo;

import java.io.Serializable;

public class BankCardListInfo implements Serializable {
    private String bankname;
    private String acctno;

    public String getBankname() {
        return bankname;
    }

    public String getAcctno() {
        return acctno;
    }
}
