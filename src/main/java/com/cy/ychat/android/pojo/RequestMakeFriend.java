/*
 * Friend-request fields: the stored token comes in at construction and is null when signed out.
 * msgId, noteName and userId are set only as each call needs, and the rest stay null.
 */
package com.cy.ychat.android.pojo;

import android.content.Context;

import com.cy.ychat.android.manager.DataManager;

public class RequestMakeFriend {
    private String token;
    private String msgId;
    private String noteName;
    private String userId;

    public RequestMakeFriend(Context context) {
        token = DataManager.getInstance().readToken(context);
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
