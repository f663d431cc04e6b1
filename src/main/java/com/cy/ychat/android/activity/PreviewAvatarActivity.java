package com.cy.ychat.android.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cy.ychat.android.R;

/**
 * The user's avatar, large. A picked picture goes back to the caller (RESULT_OK, its uri as data), which uploads it.
 */
public class PreviewAvatarActivity extends BaseSelectPhotosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_avatar);
        initTitleBar("头像");
        showFirstImage(findViewById(R.id.iv_avatar));
    }

    @Override
    protected void onPicked(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }
}
