package com.cy.ychat.android.activity.account;

import android.os.Bundle;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;

import java.util.List;

/**
 * Setting group admins: lists the members handed over as "friends_list" (group id as "group").
 */
public class ManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage);
        initTitleBar("设置管理员");
        showMembers((List<?>) getIntent().getSerializableExtra("friends_list"));
    }
}
