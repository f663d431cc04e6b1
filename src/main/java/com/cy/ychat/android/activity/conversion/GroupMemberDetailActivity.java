package com.cy.ychat.android.activity.conversion;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.pojo.UserInfo;

import java.util.ArrayList;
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
        List<UserInfo> members = (List<UserInfo>) getIntent().getSerializableExtra("members_list");
        List<String> names = new ArrayList<>();
        for (UserInfo user : members) {
            if (!TextUtils.isEmpty(user.getNoteName())) {
                names.add(user.getNoteName());
            } else if (!TextUtils.isEmpty(user.getNickNameInGroup())) {
                names.add(user.getNickNameInGroup());
            } else {
                names.add(user.getNickName());
            }
        }
        ((ListView) findViewById(R.id.lv_members)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
