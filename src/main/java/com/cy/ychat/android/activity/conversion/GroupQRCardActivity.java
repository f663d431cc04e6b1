/*
 * Shows a group's avatar and name from the "group_info" extra, plus a QR code whose content is the
 * group id behind a fixed prefix. All of it is set once in onCreate.
 */
package com.cy.ychat.android.activity.conversion;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.pojo.GroupInfo;
import com.cy.ychat.android.util.BitmapUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A group's QR card: avatar, name and the QR code of the group card text.
 */
public class GroupQRCardActivity extends BaseActivity {
    /**
     * The encoded text is this prefix plus the group id: id "1001" gives "ychat:group:1001".
     */
    private static final String GROUP_CARD_PREFIX = "ychat:group:";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_qr_card);
        initTitleBar("群二维码");
        GroupInfo group = (GroupInfo) getIntent().getSerializableExtra("group_info");
        RoundedImageView rivAvatar = findViewById(R.id.riv_avatar);
        TextView tvGroupName = findViewById(R.id.tv_group_name);
        ImageView ivQrCode = findViewById(R.id.iv_qr_code);
        BitmapUtils.displayGroupAvatar(this, group.getGroupHeadPortrait(), rivAvatar);
        tvGroupName.setText(group.getGroupName());
        // 240 dp in pixels: density 2.0 gives 480 px, and the int cast drops fractions.
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        ivQrCode.setImageBitmap(BitmapUtils.createQRCode(GROUP_CARD_PREFIX + group.getGroupId(), size));
    }
}
