/*
 * Fills a profile from the serialized brief handed over, then offers two actions, each sending one
 * request through submit. Both actions stay hidden when the brief is the signed-in user. Removing
 * a member first asks for confirmation.
 */
package com.cy.ychat.android.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.RequestGroup;
import com.cy.ychat.android.pojo.RequestMakeFriend;
import com.cy.ychat.android.pojo.UserInfoBrief;
import com.cy.ychat.android.util.BitmapUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.CustomDialog;

import java.util.Collections;

/**
 * A user's details from the "user_info_brief" extra: avatar, name and, from a group, who invited them.
 * "is_need_show_add" offers a friend request; "isMaster" "1" lets the group's master remove the member.
 */
public class ContactInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info);
        initTitleBar("详细资料");
        // The extra is required: without it brief is null and the next line throws.
        final UserInfoBrief brief = (UserInfoBrief) getIntent().getSerializableExtra("user_info_brief");
        BitmapUtils.displayAvatar(this, brief.getHeadPortrait(), findViewById(R.id.riv_avatar));
        ((TextView) findViewById(R.id.tv_name)).setText(brief.getShowName());
        TextView tvInvite = findViewById(R.id.tv_invite_user);
        // The invite line is filled and shown only when an inviter is present.
        if (!TextUtils.isEmpty(brief.getInviteUser())) {
            tvInvite.setText("邀请人：" + brief.getInviteUser());
            tvInvite.setVisibility(View.VISIBLE);
        }
        // When true, both actions are hidden, so no one can befriend or remove themselves.
        boolean mine = brief.getUserId().equals(DataManager.getInstance().getUserId(this));
        View tvAdd = findViewById(R.id.tv_add_friend);
        View tvRemove = findViewById(R.id.tv_remove);
        tvAdd.setVisibility(!mine && getIntent().getBooleanExtra("is_need_show_add", false) ? View.VISIBLE : View.GONE);
        // "1".equals is false for a missing extra, so the button shows only when the value is
        // exactly "1".
        tvRemove.setVisibility(!mine && "1".equals(getIntent().getStringExtra("isMaster")) ? View.VISIBLE : View.GONE);
        tvAdd.setOnClickListener(v -> {
            RequestMakeFriend req = new RequestMakeFriend(mActivity);
            req.setUserId(brief.getUserId());
            // On success this only toasts; the screen stays open.
            submit(Consts.APPLY_FRIEND_PATH, req, () -> ToastUtils.showShort(mActivity, "好友申请已发送"));
        });
        // The request is built only inside the dialog's listener, so nothing is sent until the
        // user confirms.
        tvRemove.setOnClickListener(v -> CustomDialog.alert(mActivity, "确定将" + brief.getShowName() + "移出群聊?", (dialog, which) -> {
            RequestGroup req = new RequestGroup(mActivity);
            req.setGroupId(brief.getGroupId());
            // The endpoint takes a list of user ids, so the single member goes in a one-element
            // list.
            req.setUserIds(Collections.singletonList(brief.getUserId()));
            // The two-argument submit closes this screen with RESULT_OK once the server takes the
            // removal.
            submit(Consts.DELETE_GROUP_MEMBERS_PATH, req);
        }).show());
    }
}
