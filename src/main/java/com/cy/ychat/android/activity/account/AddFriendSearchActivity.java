package com.cy.ychat.android.activity.account;

import android.os.Bundle;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;

/**
 * Searching for a user to add as a friend. Only the title bar for now.
 */
public class AddFriendSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend_search);
        initTitleBar("搜索");
    }
}
