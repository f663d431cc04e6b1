/*
 * Callback that receives the bank card whose list item was clicked.
 */
package com.cy.ychat.android.activity.account.wallet;

import com.cy.ychat.android.pojo.BankCardListInfo;

interface OnItemClickCallBack{
    void onItemClick(BankCardListInfo info);
}
