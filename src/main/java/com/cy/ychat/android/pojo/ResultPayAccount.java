/*
 * Answer carrying the saved payout accounts, the same four fields that RequestPay sets.
 */
package com.cy.ychat.android.pojo;

import java.io.Serializable;

public class ResultPayAccount extends ResultBase<ResultPayAccount.Data> {

    /**
     * Only Data is Serializable; ResultBase is not, so pass the Data rather than the whole answer.
     */
    public static class Data implements Serializable {
        private String alipayAccount;
        private String alipayName;
        private String weixinAccount;
        private String weixinName;

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public String getWeixinAccount() {
            return weixinAccount;
        }

        public String getWeixinName() {
            return weixinName;
        }
    }
}
