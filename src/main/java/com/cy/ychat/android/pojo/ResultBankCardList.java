/*
 * Answer whose data lists the bound cards; fixing T lets the parser see the element type.
 */
package com.cy.ychat.android.pojo;

import java.util.ArrayList;

public class ResultBankCardList extends ResultBase<ArrayList<BankCardListInfo>> {
}
