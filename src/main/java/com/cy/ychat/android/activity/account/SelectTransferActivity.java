package com.cy.ychat.android.activity.account;

import android.os.Bundle;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;

import java.util.List;

/**
 * Handing the group over to another member: lists the members handed over as "friends_list" (group id as "group").
 */
public class SelectTransferActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_transfer);
        initTitleBar("群主管理权转让");
        showMembers((List<?>) getIntent().getSerializableExtra("friends_list"));
    }
}
