package com.cy.ychat.android.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cy.ychat.android.R;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.manager.AppManager;
import com.cy.ychat.android.pojo.RequestGroup;

/**
 * A group's avatar, large (group id as the "group" extra). A picked picture is uploaded and saved as the group's avatar.
 */
public class GroupAvatarActivity extends BaseSelectPhotosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_avatar);
        initTitleBar("群头像");
        showFirstImage(findViewById(R.id.iv_avatar));
    }

    @Override
    protected void onPicked(Intent data) {
        AppManager.getInstance().uploadImage(this, AppManager.getInstance().getOssObject(this), data.getData(), url -> {
            RequestGroup request = new RequestGroup(this);
            request.setGroupId(getIntent().getStringExtra("group"));
            request.setGroupHeadPortrait(url);
            submit(Consts.SET_GROUP_AVATAR_PATH, request);
        });
    }
}
