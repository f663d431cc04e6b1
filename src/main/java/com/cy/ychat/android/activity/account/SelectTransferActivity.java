/*
 * Lists the members from "friends_list". Tapping one opens a confirmation that names that member,
 * and only a confirm sends a transfer request carrying the group id from the "group" extra and the
 * member's user id.
 */
package com.cy.ychat.android.activity.account;

import android.os.Bundle;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.RequestGroup;
import com.cy.ychat.android.pojo.SortModelUser;
import com.cy.ychat.android.pojo.UserInfo;
import com.cy.ychat.android.view.CustomDialog;

import java.util.List;

/**
 * Handing the group (id "group") over to one of the members in "friends_list": a tap, a confirm, then the server.
 */
public class SelectTransferActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_transfer);
        initTitleBar("群主管理权转让");
        final List<SortModelUser> members = (List<SortModelUser>) getIntent().getSerializableExtra("friends_list");
        showMembers(members).setOnItemClickListener((parent, view, position, id) -> {
            // The tapped position indexes members directly. The user is captured here so that the
            // dialog callback sends the member who was tapped.
            final UserInfo user = members.get(position).getUserInfo();
            CustomDialog.alert(this, "确定将群主转让给" + memberName(user) + "？", (dialog, which) -> {
                RequestGroup req = new RequestGroup(this);
                req.setGroupId(getIntent().getStringExtra("group"));
                req.setUserId(user.getUserId());
                submit(Consts.TRANSFER_GROUP_PATH, req);
            }).show();
        });
    }
}
