package com.cy.ychat.android.activity.account;

import android.os.Bundle;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;

/**
 * Feedback (extra "type" 3) or a complaint about a group (type 2, with the group id as "id").
 * Only the title bar for now.
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        initTitleBar(getIntent().getIntExtra("type", 0) == 2 ? "投诉" : "意见反馈");
    }
}
