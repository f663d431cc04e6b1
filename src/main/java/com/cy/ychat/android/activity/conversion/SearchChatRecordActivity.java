package com.cy.ychat.android.activity.conversion;

import android.os.Bundle;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;

/**
 * Searching a conversation's messages (extras "id" and "type", not read yet). Only the title bar for now.
 */
public class SearchChatRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_chat_record);
        initTitleBar("查找聊天记录");
    }
}
