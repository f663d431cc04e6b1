/*
 * Callback that receives the bank card whose delete action was clicked.
 */
package com.cy.ychat.android.activity.account.wallet;

import com.cy.ychat.android.pojo.BankCardListInfo;

interface OnDelCallBack {
    void onDelClick(BankCardListInfo info);
}
