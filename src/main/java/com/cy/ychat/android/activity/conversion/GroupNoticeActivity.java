/*
 * Loads the GroupInfo from "group_info" and prefills the editor with its current notice. On Done
 * it sends the group id and the edited text to SET_GROUP_NOTICE through the inherited submit.
 */
package com.cy.ychat.android.activity.conversion;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.GroupInfo;
import com.cy.ychat.android.pojo.RequestGroup;

/**
 * The group master edits and publishes the group notice.
 */
public class GroupNoticeActivity extends BaseActivity {
    private EditText edtNotice;

    private GroupInfo mGroupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice);
        initTitleBar("群公告");
        mGroupInfo = (GroupInfo) getIntent().getSerializableExtra("group_info");
        edtNotice = findViewById(R.id.edt_notice);
        // The editor starts from the existing notice, so publishing sends an edited version of it.
        edtNotice.setText(mGroupInfo.getGroupNotice());
        findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    private void publish() {
        RequestGroup req = new RequestGroup(this);
        req.setGroupId(mGroupInfo.getGroupId());
        // Sent as typed and untrimmed, so an empty field sends an empty notice.
        req.setGroupNotice(edtNotice.getText().toString());
        submit(Consts.SET_GROUP_NOTICE_PATH, req);
    }
}
