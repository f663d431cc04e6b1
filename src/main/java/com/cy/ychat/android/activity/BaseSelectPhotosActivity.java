package com.cy.ychat.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.util.BitmapUtils;

import java.util.ArrayList;

/**
 * The base of the screens that show pictures handed over as "image_list" ("image_type" says what
 * they are). An AVATAR can be changed: the picture picked in the system's picker goes to onPicked.
 */
public abstract class BaseSelectPhotosActivity extends BaseActivity {
    public enum SelectPhotoType { AVATAR }

    private static final int PICK = 2;

    /** Shows the first url of the "image_list" extra as an avatar, and the change button for an AVATAR. */
    protected void showFirstImage(ImageView view) {
        ArrayList<String> images = getIntent().getStringArrayListExtra("image_list");
        BitmapUtils.displayAvatar(this, images.get(0), view);
        View change = findViewById(R.id.btn_change);
        change.setVisibility(getIntent().getSerializableExtra("image_type") == SelectPhotoType.AVATAR ? View.VISIBLE : View.GONE);
        change.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK));
    }

    /** The picker's answer: data holds the picked image's uri. */
    protected abstract void onPicked(Intent data);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK && resultCode == RESULT_OK) {
            onPicked(data);
        }
    }
}
