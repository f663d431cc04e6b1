package com.cy.ychat.android.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.cy.ychat.android.R;

/**
 * The user's avatar, large.
 */
public class PreviewAvatarActivity extends BaseSelectPhotosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_avatar);
        initTitleBar("头像");
        showFirstImage((ImageView) findViewById(R.id.iv_avatar));
    }
}
