package com.cy.ychat.android.activity.conversion;

import android.os.Bundle;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;

import java.util.List;

/**
 * A group's members, handed over as "members_list" (group id as "group_id"): one name a line.
 */
public class GroupMemberDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_detail);
        initTitleBar("群成员");
        showMembers((List<?>) getIntent().getSerializableExtra("members_list"));
    }
}
