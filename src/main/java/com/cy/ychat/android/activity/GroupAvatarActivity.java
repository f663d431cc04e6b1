package com.cy.ychat.android.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.cy.ychat.android.R;

/**
 * A group's avatar, large (group id as the "group" extra).
 */
public class GroupAvatarActivity extends BaseSelectPhotosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_avatar);
        initTitleBar("群头像");
        showFirstImage((ImageView) findViewById(R.id.iv_avatar));
    }
}
