/*
 * Built in one step from the given type, id and content, plus the stored token, which is null when
 * signed out.
 */
package com.cy.ychat.android.pojo;

import android.content.Context;

import com.cy.ychat.android.manager.DataManager;

public class RequestFeedback {
    private String token;
    private int type;
    private String id;
    private String content;

    public RequestFeedback(Context context, int type, String id, String content) {
        token = DataManager.getInstance().readToken(context);
        this.type = type;
        this.id = id;
        this.content = content;
    }
}
