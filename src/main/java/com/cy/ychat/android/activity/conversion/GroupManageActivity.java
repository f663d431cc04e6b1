/*
 * Manages a group passed in the starting intent. The screen shows the group avatar, and its switch
 * reflects and updates the group's need-invite setting on the server. Separate handlers open child
 * screens for the avatar, for transferring the group, and for managing members. The GroupInfo read
 * in init is used by every later handler, so init must run before any click or switch change. A
 * successful invite change sets RESULT_OK and keeps the screen open, while a child returning
 * RESULT_OK sets it and closes this screen.
 */
package com.cy.ychat.android.activity.conversion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.activity.BaseSelectPhotosActivity;
import com.cy.ychat.android.activity.GroupAvatarActivity;
import com.cy.ychat.android.activity.account.ManageActivity;
import com.cy.ychat.android.activity.account.SelectTransferActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.GroupInfo;
import com.cy.ychat.android.pojo.RequestGroup;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.pojo.SortModelUser;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GroupManageActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.llyt_back)
    LinearLayout llytBack;
    @BindView(R.id.sw_invite)
    SwitchCompat swInvite;
    @BindView(R.id.riv_avatar)
    RoundedImageView roundedImageView;
    /**
     * Intent extra keys. GROUP_INFO holds a Serializable GroupInfo, and FRIENDS_LIST holds a
     * Serializable list of SortModelUser that is read here and passed on to the transfer and
     * manage screens.
     */
    public static final String GROUP_INFO = "group_info";
    public static final String FRIENDS_LIST = "friends_list";
    private GroupInfo mGroupInfo;
    /**
     * Reassigned from the starting intent on each transfer or manage click.
     */
    private List<SortModelUser> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manage);
        // Binding must follow setContentView so the ids resolve, and must precede init, which uses
        // swInvite and roundedImageView.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mGroupInfo = (GroupInfo) getIntent().getSerializableExtra(GROUP_INFO);
        // The default avatar shows while the image loads and also if loading fails.
        Glide.with(getApplicationContext())
                .load(mGroupInfo.getGroupHeadPortrait())
                .placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar)
                .into(roundedImageView);
        // The initial state is set before the listener is attached, so it does not send a request.
        swInvite.setChecked(mGroupInfo.getNeedInvite() == 1);
        swInvite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to 1 and unchecked to 0, the same encoding init reads from
                // getNeedInvite.
                setNeedInvite(isChecked ? 1 : 0);
            }
        });
    }

    private void setNeedInvite(final int need) {
        // The flag goes to the server as the string "1" or "0", together with the group id.
        RequestGroup group = new RequestGroup(this);
        group.setNeedInvite(String.valueOf(need));
        group.setGroupId(mGroupInfo.getGroupId());
        HttpUtils.postJson(Consts.SET_NEED_INVITE_PATH, group, new HttpUtils.ResultCallback<ResultBase>() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort(mActivity, "当前网络不佳");
            }

            @Override
            public void onResponse(Call call, ResultBase resultBase) {
                if (resultBase.isSuccessful()) {
                    // The switch already shows this state after the user's toggle. Setting the
                    // same value again does not fire the change listener, so no second request is
                    // sent.
                    swInvite.setChecked(need == 1);
                    // Tells the caller the group changed without closing this screen.
                    setResult(RESULT_OK);
                } else {
                    ResultBase.handleError(mActivity, resultBase);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @OnClick({R.id.llyt_back})
    public void onViewClicked() {
        finish();
    }
    @OnClick(R.id.group_avatar)
    void groupAvatar(){
        Intent intent = new Intent(mActivity, GroupAvatarActivity.class);
        intent.putExtra("is_local", false);
        intent.putExtra("image_type", BaseSelectPhotosActivity.SelectPhotoType.AVATAR);
        // Passes a one-element list holding the current avatar URL. The double-brace form builds
        // it as an anonymous ArrayList subclass.
        intent.putExtra("image_list", new ArrayList<String>(){
            {
                add(mGroupInfo.getGroupHeadPortrait());
            }
        });
        intent.putExtra("group",mGroupInfo.getGroupId());
        // All three child screens use request code 1; onActivityResult checks only the result
        // code.
        startActivityForResult(intent, 1);
    }
    @OnClick(R.id.transfer)
    void transfer(){
        Intent intent =new Intent(mActivity, SelectTransferActivity.class);
        list = (List<SortModelUser>) getIntent().getSerializableExtra(FRIENDS_LIST);
        // The friend list from the starting intent is copied into a new ArrayList, which is
        // Serializable, before it goes into the child intent.
        List<SortModelUser>  arraylist =new ArrayList<SortModelUser>();
        for (SortModelUser sortModelUser : list) {
            arraylist.add(sortModelUser);
        }
        intent.putExtra("group",mGroupInfo.getGroupId());
        intent.putExtra(FRIENDS_LIST,(Serializable)arraylist);
        startActivityForResult(intent,1);
    }
    @OnClick(R.id.manage)
    void manage(){
        Intent intent =new Intent(mActivity, ManageActivity.class);
        // Same copy as in transfer. Both handlers reread FRIENDS_LIST from the starting intent on
        // every click.
        list = (List<SortModelUser>) getIntent().getSerializableExtra(FRIENDS_LIST);
        List<SortModelUser>  arraylist =new ArrayList<SortModelUser>();
        for (SortModelUser sortModelUser : list) {
            arraylist.add(sortModelUser);
        }
        intent.putExtra("group",mGroupInfo.getGroupId());
        intent.putExtra(FRIENDS_LIST,(Serializable)arraylist);
        startActivityForResult(intent,1);
    }

    /** A child screen's change is passed on, so the group screen reloads. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
