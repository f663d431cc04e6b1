package com.cy.ychat.android.activity;

import android.widget.ImageView;

import com.cy.ychat.android.util.BitmapUtils;

import java.util.ArrayList;

/**
 * The base of the screens that show pictures handed over as "image_list" ("image_type" says what
 * they are).
 */
public abstract class BaseSelectPhotosActivity extends BaseActivity {
    public enum SelectPhotoType { AVATAR }

    /** Shows the first url of the "image_list" extra as an avatar. */
    protected void showFirstImage(ImageView view) {
        ArrayList<String> images = getIntent().getStringArrayListExtra("image_list");
        BitmapUtils.displayAvatar(this, images.get(0), view);
    }
}
