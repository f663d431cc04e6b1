/*
 * Add-friend hub screen. It shows the user's own phone number and routes taps to friend search, QR
 * scanning, the user's QR card, or a WeChat share invitation through UMeng. A scan started here
 * returns under REQ_QR_SCAN, and onActivityResult hands the scanned text to AppManager. The user
 * info loaded in init is reused when opening the QR card screen.
 */
package com.cy.ychat.android.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.manager.AppManager;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.UserInfo;
import com.cy.ychat.android.third.qrscan.activity.QRReaderActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class AddFriendMainActivity extends BaseActivity {
    /**
     * Request code for the QR scanner. onActivityResult matches on it to recognise the scan
     * result.
     */
    public static final int REQ_QR_SCAN = 17;


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.llyt_back)
    LinearLayout llytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.flyt_search)
    FrameLayout flytSearch;
    @BindView(R.id.flyt_qr_scan)
    FrameLayout flytQrScan;
    @BindView(R.id.tv_my_phone)
    TextView tvMyPhone;
    @BindView(R.id.llyt_my_qr_card)
    LinearLayout llytMyQrCard;

    private UserInfo mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend_main);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The user info is cached in a field so the QR card tap can pass it on without loading it
        // again.
        mUserInfo = DataManager.getInstance().getUserInfo(this, false, null);
        // Builds the label by putting the "我的手机号：" prefix in front of the user's mobile number.
        tvMyPhone.setText("我的手机号：" + mUserInfo.getMobilePhone());
    }

    @OnClick({R.id.llyt_back, R.id.flyt_search, R.id.flyt_qr_scan, R.id.flyt_invite, R.id.llyt_my_qr_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_back:
                finish();
                break;
            case R.id.flyt_search:
                startActivity(new Intent(this, AddFriendSearchActivity.class));
                break;
            case R.id.flyt_qr_scan:
                // The scanner opens only when checkPermissionCamera returns true. When it returns
                // false, this tap does nothing more here.
                if (checkPermissionCamera()) {
                    startActivityForResult(new Intent(mActivity, QRReaderActivity.class), REQ_QR_SCAN);
                }
                break;
            case R.id.flyt_invite:
                // Builds a web share card with a title, the app icon as its thumbnail and a
                // description, then shares it to WeChat.
                UMWeb web = new UMWeb("http://www.baidu.com");
                web.setTitle("邀请你使用语基");//标题
                web.setThumb(new UMImage(this, R.mipmap.app_icon));  //缩略图
                web.setDescription("我正在使用语基，你也来下载吧！");//描述
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                Toast.makeText(AddFriendMainActivity.this,"分享成功",Toast.LENGTH_LONG).show();
                            }
                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                Toast.makeText(AddFriendMainActivity.this,"分享失败",Toast.LENGTH_LONG).show();
                            }
                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                Toast.makeText(AddFriendMainActivity.this,"取消分享",Toast.LENGTH_LONG).show();
                            }
                        })
                        .share();
                break;
            case R.id.llyt_my_qr_card:
                Intent priQrCardIntent = new Intent(mActivity, PrivateQRCardActivity.class);
                // The cached user info goes to PrivateQRCardActivity under the "user_info" extra.
                priQrCardIntent.putExtra("user_info", mUserInfo);
                startActivity(priQrCardIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored before the request code is checked, so a
        // cancelled scan does nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQ_QR_SCAN:
                // The scanned text, read from the "result" extra, goes to AppManager together with
                // this activity.
                AppManager.getInstance().handlerQRResult(mActivity, data.getStringExtra("result"));
                break;
        }
    }
}
