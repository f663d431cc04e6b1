package com.cy.ychat.android.activity.account;

import android.os.Bundle;
import android.widget.TextView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.pojo.UserInfoBrief;
import com.cy.ychat.android.util.BitmapUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A user's details: the avatar and name of the "user_info_brief" extra.
 */
public class ContactInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info);
        initTitleBar("详细资料");
        UserInfoBrief brief = (UserInfoBrief) getIntent().getSerializableExtra("user_info_brief");
        BitmapUtils.displayAvatar(this, brief.getHeadPortrait(), (RoundedImageView) findViewById(R.id.riv_avatar));
        ((TextView) findViewById(R.id.tv_name)).setText(brief.getShowName());
    }
}
