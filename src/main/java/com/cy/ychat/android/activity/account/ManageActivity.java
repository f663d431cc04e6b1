/*
 * Lists the handed-over members in multiple-choice rows and pre-ticks those whose isAdmin is 1. On
 * save it gathers the user ids of the ticked rows, in list order, into one group request through
 * submit, which closes the screen with RESULT_OK on success.
 */
package com.cy.ychat.android.activity.account;

import android.os.Bundle;
import android.widget.ListView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.RequestGroup;
import com.cy.ychat.android.pojo.SortModelUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Setting group admins: the members handed over as "friends_list" (group id as "group"), today's admins ticked;
 * save sends the ticked ones.
 */
public class ManageActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage);
        initTitleBar("设置管理员");
        // Unchecked cast: the extra must be a serialized List of SortModelUser.
        final List<SortModelUser> members = (List<SortModelUser>) getIntent().getSerializableExtra("friends_list");
        // showMembers adds the rows in the order of members, so row i is members.get(i); both
        // loops below rely on this.
        final ListView lvMembers = showMembers(members, android.R.layout.simple_list_item_multiple_choice);
        lvMembers.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        for (int i = 0; i < members.size(); i++) {
            // Each row is set explicitly, so members who are not admins start unticked.
            lvMembers.setItemChecked(i, members.get(i).getUserInfo().getIsAdmin() == 1);
        }
        findViewById(R.id.tv_complete).setOnClickListener(v -> {
            // Every ticked member is sent, not only the changes; with none ticked the list of ids
            // is empty.
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < members.size(); i++) {
                if (lvMembers.isItemChecked(i)) {
                    ids.add(members.get(i).getUserInfo().getUserId());
                }
            }
            RequestGroup req = new RequestGroup(this);
            req.setGroupId(getIntent().getStringExtra("group"));
            req.setUserIds(ids);
            submit(Consts.SET_GROUP_ADMINS_PATH, req);
        });
    }
}
