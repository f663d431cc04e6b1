/*
 * Data of GoodsService.getUserIdForShanLiLang, holding the mall-side user id.
 */
package com.cy.ychat.android.pojo;

public class ResultShanLiLanUserId {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
