/*
 * Shows the user's profile held by DataManager and lets the user edit it. Views are bound in
 * onCreate, then setUserInfoView fills them and keeps the loaded UserInfo in mUserInfo, which the
 * click handlers read. Sex is changed in place through a bottom popup and modifyUserInfo; the
 * other rows open editor screens for a result. onActivityResult either uploads a returned avatar
 * picture to OSS and saves its URL, or just reloads. After a successful save, modifyUserInfo
 * patches the cached UserInfo for the edited row, saves it and redraws the views.
 */
package com.cy.ychat.android.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.OSS;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.activity.BaseSelectPhotosActivity;
import com.cy.ychat.android.activity.PreviewAvatarActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.manager.AppManager;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.RequestUserInfo;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.pojo.UserInfo;
import com.cy.ychat.android.util.BitmapUtils;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.BottomPopupDialog;
import com.cy.ychat.android.view.CustomDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * @name 用户详情
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.llyt_back)
    LinearLayout llytBack;

    @BindView(R.id.riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.flyt_avatar)
    FrameLayout flytAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.flyt_nickname )
    FrameLayout flytNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.flyt_my_code)
    FrameLayout flytMyCode;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.flyt_sex)
    FrameLayout flytSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.flyt_address)
    FrameLayout flytAddress;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.flyt_signature)
    FrameLayout flytSignature;
    @BindView(R.id.tv_platform_number)
    TextView tv_platform_number;

    /**
     * Loading dialog shown while a profile change is posted; created once in init and reused by
     * every modifyUserInfo call.
     */
    private MaterialDialog mDlgSubmit;
    /**
     * OSS client handed to AppManager.uploadImage when a new avatar picture comes back.
     */
    private OSS mOss;
    /**
     * Null until the first getUserInfo callback arrives; the click handlers read the current
     * values from it.
     */
    private UserInfo mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding must follow setContentView, since the generated binder looks the views up in the
        // inflated layout and throws for any missing one.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mOss = AppManager.getInstance().getOssObject(this);
        mDlgSubmit = CustomDialog.loading(this, "提交中...");

        setUserInfoView(true);
    }

    /**
     * isRequest goes straight to DataManager.getUserInfo; this class passes true on start and
     * after a returning editor, and false after saving its own change to the cached copy.
     */
    private void setUserInfoView(boolean isRequest) {
        DataManager.getInstance().getUserInfo(mActivity, isRequest, new DataManager.OnGetInfoCallBack<UserInfo>() {
            @Override
            public void onResponse(UserInfo userInfo) {
                mUserInfo = userInfo;
                BitmapUtils.displayAvatar(mActivity, mUserInfo.getHeadPortrait(), rivAvatar);
                tvNickname.setText(mUserInfo.getNickName());
                tvPhone.setText(mUserInfo.getMobilePhone());
                // Gender 0 shows female and 1 male, matching what the sex popup sends; any other
                // value leaves tvSex unchanged.
                if (mUserInfo.getGender() == 0) {
                    tvSex.setText("女");
                } else if (mUserInfo.getGender() == 1) {
                    tvSex.setText("男");
                }
                // The address is written only when a province is set; for example province "A" and
                // city "B" show as "A B".
                if (mUserInfo.getProvince() != null) {
                    tvAddress.setText(mUserInfo.getProvince() + " " + mUserInfo.getCity());
                }
                tvSignature.setText(mUserInfo.getSignature());
                tv_platform_number.setText(mUserInfo.getPlatformCode());
            }

            @Override
            public void onError(Exception exception) {
            }
        });
    }

    /**
     * One handler for every clickable row, told apart by view id; the generated binder calls it
     * through debounced listeners.
     */
    @OnClick({R.id.llyt_back, R.id.flyt_avatar, R.id.flyt_nickname, R.id.flyt_my_code, R.id.flyt_sex, R.id.flyt_address
            , R.id.flyt_signature, R.id.flyt_platform_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_back:
                finish();
                break;
            case R.id.flyt_avatar:
                // Opens the avatar preview with the current remote avatar URL as a one-item list;
                // request code 1 is shared by every screen started here, and onActivityResult does
                // not check it.
                Intent intent = new Intent(this, PreviewAvatarActivity.class);
                intent.putExtra("is_local", false);
                intent.putExtra("image_type", BaseSelectPhotosActivity.SelectPhotoType.AVATAR);
                ArrayList<String> list = new ArrayList<String>() {{
                    add(mUserInfo.getHeadPortrait());
                }};

                intent.putExtra("image_list", list);
                startActivityForResult(intent, 1);
                break;
            case R.id.flyt_nickname:
                intent = new Intent(mActivity, EditNameActivity.class);
                intent.putExtra("name", mUserInfo.getNickName());
                startActivityForResult(intent, 1);
                break;
            case R.id.flyt_my_code:
                // The whole UserInfo travels as an extra, so it has to be Serializable or
                // Parcelable; no result is expected back.
                intent = new Intent(mActivity, PrivateQRCardActivity.class);
                intent.putExtra("user_info", mUserInfo);
                startActivity(intent);
                break;
            case R.id.flyt_sex:
                // Sex changes without another screen: the chosen option goes straight to
                // modifyUserInfo, with flytSex telling it which cached field to update.
                BottomPopupDialog popupDialog = new BottomPopupDialog(mActivity,
                        new String[]{"男", "女"}, new BottomPopupDialog.OnOptionClickListener() {
                    @Override
                    public void onOptionClick(BottomPopupDialog dialog, int index) {
                        RequestUserInfo requestUserInfo = new RequestUserInfo(mActivity);
                        // Option 0 is male (gender 1), option 1 is female (gender 0)
                        requestUserInfo.setGender(String.valueOf(index == 0 ? 1 : 0));
                        modifyUserInfo(requestUserInfo, flytSex);
                        dialog.dismiss();
                    }
                });
                popupDialog.show();
                break;
            case R.id.flyt_address:
                intent = new Intent(mActivity, SelectCityActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.flyt_signature:
                intent = new Intent(mActivity, EditSignatureActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.flyt_platform_number:
                // The platform number can be set only while getIsSetPlatformCode is 0; afterwards
                // a toast says it can be changed only once. The editor used is the name screen
                // opened with type 5.
                if (mUserInfo != null) {
                    if (mUserInfo.getIsSetPlatformCode() == 0) {
                        intent = new Intent(mActivity, EditNameActivity.class);
                        intent.putExtra("type", 5);
                        startActivityForResult(intent, 1);
                    } else {
                        ToastUtils.showShort(UserInfoActivity.this, "语基号只能修改一次");
                    }
                }
                break;
        }
    }

    /**
     * Posts the changed fields, then on success mirrors them into the cached UserInfo; view only
     * selects which fields are copied, and an id with no case copies nothing but still saves and
     * redraws.
     */
    private void modifyUserInfo(final RequestUserInfo requestUserInfo, final View view) {
        mDlgSubmit.show();
        HttpUtils.postJson(Consts.MODIFY_USER_INFO_PATH, requestUserInfo, new HttpUtils.ResultCallback<ResultBase>() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort(mActivity, "当前网络不佳");
            }

            @Override
            public void onResponse(Call call, ResultBase resultBase) {
                if (resultBase.isSuccessful()) {
                    // With false and no callback, the return value of getUserInfo is used directly
                    // as the stored copy to patch.
                    UserInfo userInfo = DataManager.getInstance().getUserInfo(mActivity, false, null);
                    switch (view.getId()) {
                        case R.id.flyt_avatar:
                            userInfo.setHeadPortrait(requestUserInfo.getHeadPortrait());
                            break;
                        case R.id.flyt_nickname:
                            userInfo.setNickName(requestUserInfo.getNickName());
                            break;
                        case R.id.flyt_sex:
                            // The request holds gender as a string, so it is parsed back; "1"
                            // becomes 1.
                            userInfo.setGender(Integer.valueOf(requestUserInfo.getGender()));
                            break;
                        case R.id.flyt_address:
                            userInfo.setProvince(requestUserInfo.getProvince());
                            userInfo.setCity(requestUserInfo.getCity());
                            break;
                        case R.id.flyt_signature:
                            userInfo.setSignature(requestUserInfo.getSignature());
                            break;
                    }
                    DataManager.getInstance().saveUserInfo(mActivity, userInfo);

                    // Redraws from the patched copy with isRequest false, after the save above.
                    setUserInfoView(false);
                } else {
                    ResultBase.handleError(mActivity, resultBase);
                }
            }

            @Override
            public void onFinish() {
                // Dismisses the loading dialog shown at the start of this method.
                mDlgSubmit.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the avatar screen answers with data: the picked picture, uploaded and then saved.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            AppManager.getInstance().uploadImage(this, mOss, data.getData(), url -> {
                RequestUserInfo requestUserInfo = new RequestUserInfo(mActivity);
                requestUserInfo.setHeadPortrait(url);
                modifyUserInfo(requestUserInfo, flytAvatar);
            });
        }
        // Any editor returning RESULT_OK triggers a reload and passes RESULT_OK on to this
        // activity's caller. For an avatar, this reload starts right after the upload is begun,
        // not from its callback; the new avatar is drawn once modifyUserInfo's save succeeds.
        if (resultCode == RESULT_OK) {
            setUserInfoView(true);
            setResult(RESULT_OK);
        }
    }
}
