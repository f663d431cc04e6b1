/*
 * Shows the signed-in user's card from the UserInfo passed as the "user_info" extra. The avatar
 * loads through BitmapUtils, the nickname is set directly, and the QR image encodes the text
 * AppManager builds for that user. Everything is set once in onCreate, so the extra must be
 * present when the screen starts.
 */
package com.cy.ychat.android.activity.account;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.manager.AppManager;
import com.cy.ychat.android.pojo.UserInfo;
import com.cy.ychat.android.util.BitmapUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * My QR card: avatar, nickname and the QR code of my user card text.
 */
public class PrivateQRCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_qr_card);
        initTitleBar("我的二维码");
        // Every view below is filled from this one object, so it has to be the same UserInfo the
        // card describes.
        UserInfo user = (UserInfo) getIntent().getSerializableExtra("user_info");
        RoundedImageView rivAvatar = findViewById(R.id.riv_avatar);
        TextView tvNickname = findViewById(R.id.tv_nickname);
        ImageView ivQrCode = findViewById(R.id.iv_qr_code);
        BitmapUtils.displayAvatar(this, user.getHeadPortrait(), rivAvatar);
        tvNickname.setText(user.getNickName());
        // 240 dp in pixels, so the code has the same physical size on any screen: density 3.0
        // gives 720 px, and the int cast drops any fraction (1.5 gives 360).
        int size = (int) (240 * getResources().getDisplayMetrics().density);
        ivQrCode.setImageBitmap(BitmapUtils.createQRCode(AppManager.getInstance().getUserCardText(user), size));
    }
}
