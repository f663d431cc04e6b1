/*
 * Shows a group chat's settings screen. It has a member grid, group name and number, notice, my
 * nickname in the group, notification and top switches, and, for the master or admins, add-friend
 * and stop-send switches. init starts a group load through DataManager and reads the top and
 * do-not-disturb state from RongIM. Each successful load sets mGroupInfo and refills the member
 * list that GroupMembersAdapter shares, and the adapter draws member cells followed by add and
 * delete tiles. Taps go through onViewClicked, which waits for the first load. Screens opened for
 * a result trigger a reload when they return RESULT_OK.
 */
package com.cy.ychat.android.activity.conversion;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.activity.MainActivity;
import com.cy.ychat.android.activity.account.ContactInfoActivity;
import com.cy.ychat.android.activity.account.EditNameActivity;
import com.cy.ychat.android.activity.account.FeedBackActivity;
import com.cy.ychat.android.activity.account.SelectFriendActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.common.EventType;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.GroupInfo;
import com.cy.ychat.android.pojo.ModifyGroupReq;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.pojo.SortModelUser;
import com.cy.ychat.android.pojo.SortSelectFriend;
import com.cy.ychat.android.pojo.UserInfo;
import com.cy.ychat.android.pojo.UserInfoBrief;
import com.cy.ychat.android.rc.CommonOperation;
import com.cy.ychat.android.util.BitmapUtils;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.CustomDialog;
import com.cy.ychat.android.view.GridViewForScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//群聊天信息界面
public class GroupDetailActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.llyt_back)
    LinearLayout llytBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_members)
    GridViewForScrollView gvMembers;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.flyt_group_name)
    FrameLayout flytGroupName;
    @BindView(R.id.flyt_group_code)
    FrameLayout flytGroupCode;
    @BindView(R.id.tv_group_notice)
    TextView tvGroupNotice;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.flyt_group_notice)
    FrameLayout flytGroupNotice;
    @BindView(R.id.flyt_group_manage)
    FrameLayout flytGroupManage;
    @BindView(R.id.tv_my_group_nick_name)
    TextView tvMyGroupNickName;
    @BindView(R.id.flyt_my_group_nick_name)
    FrameLayout flytMyGroupNickName;
    @BindView(R.id.sw_notif)
    SwitchCompat swNotif;
    @BindView(R.id.flyt_notif)
    FrameLayout flytNotif;
    @BindView(R.id.sw_top)
    SwitchCompat swTop;
    @BindView(R.id.flyt_top)
    FrameLayout flytTop;
    @BindView(R.id.flyt_search_chat_record)
    FrameLayout flytSearchChatRecord;
    @BindView(R.id.flyt_clear_chat_record)
    FrameLayout flytClearChatRecord;
    @BindView(R.id.flyt_complain)
    FrameLayout flytComplain;
    @BindView(R.id.tv_quite)
    TextView tvQuite;
    @BindView(R.id.sw_can_add_friend)
    SwitchCompat swCanAddFriend;
    @BindView(R.id.sw_stop_send)
    SwitchCompat swStopSend;
    @BindView(R.id.flyt_can_add_friend)
    FrameLayout flytCanAddFriend;
    @BindView(R.id.flyt_stop_send)
    FrameLayout flytStopSend;
    @BindView(R.id.tv_ckqcy)
    TextView tvViewMembers;

    /**
     * Loading dialog, created in init and shown only while a leave request is running.
     */
    private MaterialDialog mDlgSubmit;
    /**
     * Intent extra key under which the caller passes the group id. init reads it once.
     */
    public static final String GROUP_ID = "group_id";

    /**
     * Identifies the group in every RongIM call, server request and extra passed on from this
     * screen.
     */
    private String mGroupId;

    /**
     * The adapter is given this same list object, so each load refills it in place rather than
     * replacing it. A new list here would leave the grid reading the old one.
     */
    private List<UserInfo> mDataList = new ArrayList<>();
    private GroupMembersAdapter mAdapter;
    /**
     * Assigned only in the group info callback. The click handlers read it, so they wait for that
     * first load.
     */
    private GroupInfo mGroupInfo;
    /** Set while the load shows the server's flags, so the switch listeners send nothing. */
    private boolean mShowingFlags;

    /**
     * ButterKnife.bind must run after setContentView and before init, because init uses the bound
     * switches, grid and text views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);

        init();
    }

    private void init(){
        mDlgSubmit = CustomDialog.loading(this, "处理中...");

        mGroupId = getIntent().getStringExtra(GROUP_ID);
        // The adapter starts with no members and the master flag off, so until the load answers
        // the grid shows only the add tile.
        mAdapter = new GroupMembersAdapter(mActivity, mGroupId, mDataList);
        gvMembers.setAdapter(mAdapter);

        // Starts the group load with refresh set. The name, notice and admin rows are filled only
        // when it answers.
        setGroupInfoView(true);

        // The top switch follows the local conversation. When no conversation exists, the switch
        // keeps its layout state, and errors are ignored.
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, mGroupId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation == null){
                    return;
                }
                swTop.setChecked(conversation.isTop());
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });

        // setChecked also fires this listener, so each change to the switch, whether by tap or by
        // code, writes the top flag for this group.
        swTop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                CommonOperation.getInstance().setConversationTop(mActivity, Conversation.ConversationType.GROUP, mGroupId, b);
            }
        });

        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP,
                mGroupId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        // Only DO_NOT_DISTURB turns the switch on. Any other status, null
                        // included, turns it off.
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {

                            swNotif.setChecked(true);

                        } else {

                            swNotif.setChecked(false);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });

        swNotif.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Like the top switch, each change, by tap or setChecked, writes the notification
                // setting for this group.
                CommonOperation.getInstance().setConverstionNotif(mActivity, Conversation.ConversationType.GROUP, mGroupId, b);
            }
        });

        //是否允许加好友 0不允许 1允许
        // Only the master and admins see this switch, and they always keep the add-friend button.
        swCanAddFriend.setOnCheckedChangeListener((compoundButton, b) -> {
            if (mShowingFlags) return;
            changeGroup();
            mAdapter.setIsCanAddFriend(1);
        });

        //是否禁言 0未禁言 1禁言
        swStopSend.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!mShowingFlags) changeGroup();
        });

        //查看群成员
        tvViewMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the members into a new ArrayList, which goes into the intent as a
                // Serializable extra along with the group id.
                List<UserInfo> members = new ArrayList<>();
                //将所有群成员传递到下一个界面
                for (UserInfo member : mDataList) {
                    members.add(member);
                }
                Intent intent = new Intent(mActivity, GroupMemberDetailActivity.class);
                intent.putExtra("group_id", mGroupId);
                intent.putExtra("members_list", (Serializable) members);
                startActivity(intent);
            }
        });

    }

    /**
     * Sends both admin flags together, read from the switches as they stand after the tap. canTalk
     * comes from the stop-send switch. For example, stop-send on and add-friend off gives
     * ModifyGroupReq(1, 0, groupId, token). On success nothing changes locally, since the switch
     * already shows the new value.
     */
    private void changeGroup(){
        int canTalk = swStopSend.isChecked() ? 1 : 0;
        int addFriend = swCanAddFriend.isChecked() ? 1 : 0;

        // The stored login token goes into the request together with the group id.
        String token = DataManager.getInstance().readToken(mActivity);
        ModifyGroupReq groupReq = new ModifyGroupReq(canTalk, addFriend, mGroupId, token);

        HttpUtils.postJson(Consts.MODIFY_GROUP, groupReq, new HttpUtils.ResultCallback<ResultBase>() {
            // A failure is said, and the reload shows the flags the server keeps.
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort(mActivity, "当前网络不佳");
                setGroupInfoView(true);
            }

            @Override
            public void onResponse(Call call, ResultBase resultBase) {
                // A response the server marks unsuccessful is handled like a network failure: its
                // error is shown and the group reloads, which sets the switches back to the stored
                // flags.
                if (!resultBase.isSuccessful()) {
                    ResultBase.handleError(mActivity, resultBase);
                    setGroupInfoView(true);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 设置群资料
     * @param refresh
     */
    private void setGroupInfoView(boolean refresh){
        // refresh is passed straight to DataManager. If the load fails, nothing on screen changes
        // and mGroupInfo keeps its previous value, which is null before the first success.
        DataManager.getInstance().getGroupInfo(mActivity, mGroupId, refresh, new DataManager.OnGetInfoCallBack<GroupInfo>() {
            @Override
            public void onResponse(GroupInfo groupInfo) {

                // Stored before any view is touched, because the click handlers read it from here
                // on.
                mGroupInfo = groupInfo;

                // The count comes from getMemberQuantity, not from the size of the member list.
                // For example, 12 puts (12) after the title text.
                tvTitle.setText("聊天信息(" + mGroupInfo.getMemberQuantity() + ")");

                // Refilled in place because the adapter reads this same list.
                mDataList.clear();
                mDataList.addAll(mGroupInfo.getMembers());

                // The view-members link shows only from 15 members up: 14 members hide it, 15 show
                // it.
                if (mGroupInfo.getMembers().size() >= 15) {
                    tvViewMembers.setVisibility(View.VISIBLE);
                } else {
                    tvViewMembers.setVisibility(View.GONE);
                }
                // The role decides the grid. The master and admins both get the delete tile and
                // are always offered the add-friend button. Other members get only the add tile
                // and follow the group's add-friend flag.
                if (mGroupInfo.getAmIMaster() == 1){
                    mAdapter.setIsMaster(true);
                    mAdapter.setIsCanAddFriend(1);
                }else {
                    if (mGroupInfo.getIsAdmin() == 1) {
                        mAdapter.setIsMaster(true);
                        mAdapter.setIsAdmin(true);
                        mAdapter.setIsCanAddFriend(1);
                    } else {
                        mAdapter.setIsMaster(false);
                        mAdapter.setIsCanAddFriend(mGroupInfo.getIsAddFriend());
                    }
                }
                // Redrawn after both the flags and the list are set, so getCount and getView use
                // the new role.
                mAdapter.notifyDataSetChanged();

                // The notice and admin switches appear for the master and for admins, but the
                // group management row appears only for the master.
                if (mGroupInfo.getAmIMaster() == 1 || mGroupInfo.getIsAdmin() == 1){

                    ivNotice.setVisibility(View.VISIBLE);
                    tvGroupNotice.setVisibility(View.VISIBLE);

                    if (mGroupInfo.getAmIMaster() == 1){
                        flytGroupManage.setVisibility(View.VISIBLE);
                    }else {
                        flytGroupManage.setVisibility(View.GONE);
                    }

                    flytCanAddFriend.setVisibility(View.VISIBLE);
                    flytStopSend.setVisibility(View.VISIBLE);

                    // Server flags of 1 turn the switches on. Any other value leaves them off.
                    // Showing them sends nothing: only a tap changes the group.
                    mShowingFlags = true;
                    swCanAddFriend.setChecked(mGroupInfo.getIsAddFriend() == 1);
                    swStopSend.setChecked(mGroupInfo.getIsCanTalk() == 1);
                    mShowingFlags = false;

                    // An empty or null notice shows the placeholder text instead.
                    if (!TextUtils.isEmpty(mGroupInfo.getGroupNotice())){
                        tvGroupNotice.setText(mGroupInfo.getGroupNotice());
                    }else{
                        tvGroupNotice.setText("未设置");
                    }
                } else {
                    // A reload may find that I am no longer the master or an admin.
                    ivNotice.setVisibility(View.GONE);
                    tvGroupNotice.setVisibility(View.GONE);
                    flytGroupManage.setVisibility(View.GONE);
                    flytCanAddFriend.setVisibility(View.GONE);
                    flytStopSend.setVisibility(View.GONE);
                }

                // The displayed group number is the id plus 10000, so id "25" shows 群号[10025]. The
                // id must parse as an int, or parseInt throws NumberFormatException inside this
                // callback.
                int groupNumber=Integer.parseInt(mGroupInfo.getGroupId()) + 10000;
                tvGroupName.setText("群号[" + groupNumber + "]    " + mGroupInfo.getGroupName());

                tvMyGroupNickName.setText(mGroupInfo.getMyNickNameInGroup());
            }

            @Override
            public void onError(Exception ex) {

            }
        });
    }

    /**
     * The ViewBinder routes ten views here, and the switch below picks the action by the clicked
     * view's id.
     */
    @OnClick({R.id.llyt_back, R.id.flyt_group_name, R.id.flyt_group_notice, R.id.flyt_my_group_nick_name, R.id.flyt_group_manage, R.id.flyt_search_chat_record, R.id.flyt_clear_chat_record, R.id.flyt_complain, R.id.tv_quite,R.id.flyt_group_code})
    public void onViewClicked(View view) {
        Intent intent;
        // Until the group has loaded, only back answers.
        if (mGroupInfo == null && view.getId() != R.id.llyt_back) return;
        switch (view.getId()) {
            case R.id.llyt_back:
                finish();
                break;
            case R.id.flyt_group_name:
                // Only the master or an admin can open the name editor. Other members' taps do
                // nothing.
                if (mGroupInfo.getAmIMaster() == 1 || mGroupInfo.getIsAdmin() == 1){
                    intent = new Intent(mActivity, EditNameActivity.class);
                    intent.putExtra("name", mGroupInfo.getGroupName());
                    intent.putExtra("type", 3);
                    intent.putExtra("id", mGroupInfo.getGroupId());
                    // Request code 1 is used here and for each other result screen.
                    // onActivityResult ignores the code and reloads on any RESULT_OK.
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.flyt_group_code:
                intent = new Intent(mActivity, GroupQRCardActivity.class);
                // The QR card screen, like the notice and manage screens, receives the whole
                // loaded GroupInfo as an extra.
                intent.putExtra("group_info", mGroupInfo);
                startActivity(intent);
                break;
            case R.id.flyt_group_notice:
                // Admins see the notice row, but only the master may edit it. Anyone else gets an
                // alert instead.
                if (mGroupInfo.getAmIMaster() == 1){
                    intent = new Intent(mActivity, GroupNoticeActivity.class);
                    intent.putExtra("group_info", mGroupInfo);
                    startActivityForResult(intent, 1);
                }else{
                    CustomDialog.alert(mActivity, "只有群主可以编辑公告", "知道了", null).show();
                }
                break;
            case R.id.flyt_my_group_nick_name:
                intent = new Intent(mActivity, EditNameActivity.class);
                intent.putExtra("name", mGroupInfo.getMyNickNameInGroup());
                intent.putExtra("type", 4);
                intent.putExtra("id", mGroupInfo.getGroupId());
                startActivityForResult(intent, 1);
                break;
            case R.id.flyt_group_manage:
                // Every member except the current user, matched by user id, is wrapped in a
                // SortModelUser and passed to the manage screen.
                List<SortModelUser> dataList = new ArrayList<>();

                for (UserInfo ui : mDataList){
                    SortModelUser lfb = new SortModelUser();

                    if (DataManager.getInstance().getUserId(getApplicationContext()).equals(ui.getUserId())){
                        continue;
                    }
                    lfb.setUserInfo(ui);
                    dataList.add(lfb);
                }
                intent = new Intent(mActivity, GroupManageActivity.class);
                intent.putExtra("group_info", mGroupInfo);
                intent.putExtra("friends_list", (Serializable) dataList);
                startActivityForResult(intent, 1);
                break;
            case R.id.flyt_search_chat_record:
                intent = new Intent(mActivity, SearchChatRecordActivity.class);
                intent.putExtra("id", mGroupId);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.flyt_clear_chat_record: {
                // The toast and the clearing of local history run only after the user confirms in
                // the dialog.
                CustomDialog.alert(mActivity, "确定要清空聊天记录?", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The success toast is shown before clearConversion is called.
                        ToastUtils.showShort(mActivity, "清空成功");
                        CommonOperation.getInstance().clearConversion(Conversation.ConversationType.GROUP, mGroupId);
                    }
                }).show();
            }
            break;
            case R.id.flyt_complain:
                intent = new Intent(mActivity, FeedBackActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("id", mGroupId);
                startActivity(intent);
                break;
            case R.id.tv_quite:
                // Nothing happens until the user confirms. leaveGroup then does the leaving.
                CustomDialog.alert(mActivity, "退群后不再接受此群聊消息", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The master first sends a farewell text to the group, then leaves whether
                        // or not it was sent.
                        if (mGroupInfo.getAmIMaster() == 1){
                            TextMessage myMessage = TextMessage.obtain("我是群主，我要退出群了");
                            Message message = Message.obtain(mGroupId, Conversation.ConversationType.GROUP, myMessage);
                            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
                                @Override
                                public void onProgress(Message message, int i) {

                                }

                                @Override
                                public void onCanceled(Message message) {

                                }

                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {

                                    leaveGroup();
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    leaveGroup();
                                }
                            });
                        }else{
                            leaveGroup();
                        }
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading dialog, which onFinish dismisses. A network error shows a toast, and a
     * refused request shows the server's error. In both cases the user stays on this screen.
     */
    private void leaveGroup(){
        mDlgSubmit.show();
        HttpUtils.get(mActivity, Consts.LEAVE_GROUP_PATH, new HttpUtils.RequestParams("groupId", mGroupId), new HttpUtils.ResultCallback<ResultBase>() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort(mActivity, "当前网络不佳");
            }

            @Override
            public void onResponse(Call call, ResultBase resultBase) {
                if (resultBase.isSuccessful()){

                    // The local conversation is cleared only after the server confirms the leave.
                    CommonOperation.getInstance().clearConversion(Conversation.ConversationType.GROUP, mGroupId);

                    // Posted on the default EventBus so that subscribers can update their group
                    // data.
                    EventBus.getDefault().post(new EventType.UpdateGroupInfo(true, false, false));

                    // Goes back to MainActivity and closes this screen, since the user is no
                    // longer in the group.
                    startActivity(new Intent(mActivity, MainActivity.class));
                    finish();
                }
                else{
                    ResultBase.handleError(mActivity, resultBase);
                }
            }

            @Override
            public void onFinish() {
                mDlgSubmit.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so a RESULT_OK from any screen started here reloads the group
        // with refresh set.
        if (resultCode == RESULT_OK){
            setGroupInfoView(true);
        }
    }

    /**
     * Grid adapter over the activity's member list. After the members it adds an add tile, and
     * also a delete tile when mIsMaster is set.
     */
    public static class GroupMembersAdapter extends BaseAdapter{
        private BaseActivity mContext;
        private List<UserInfo> mDataList;

        private boolean mIsMaster = false;
        private boolean mIsAdmin = false;

        private String mGroupId;

        /**
         * When 1, the contact screen is told to show its add-friend button. The activity sets it
         * from the user's role or from the group flag.
         */
        private int isCanAddFriend = 0;

        public GroupMembersAdapter(BaseActivity context, String groupId, List<UserInfo> data){
            mContext = context;
            mDataList = data;

            mGroupId = groupId;
        }

        public void setIsCanAddFriend(int b) {
            isCanAddFriend = b;
        }

        public void setIsMaster(boolean b){
            mIsMaster = b;
        }

        public void setIsAdmin(boolean b){
            mIsAdmin = b;
        }

        @Override
        public int getCount() {
            // Members plus trailing tiles. For example, with 5 members and mIsMaster set, the
            // count is 7: positions 0 to 4 are members, 5 is add and 6 is delete. Without it the
            // count is 6, and position 5 is add.
            return mIsMaster ? mDataList.size() + 2 : mDataList.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int pos, View v, ViewGroup viewGroup) {
            ViewHolder h;

            // Cells are reused through the tag, so every branch below sets the visibility of both
            // parts. Tile cells may keep an old avatar and name, which stay hidden inside
            // llytMember.
            if (v == null){
                v = LayoutInflater.from(mContext).inflate(R.layout.itemgird_group_member, viewGroup, false);
                h = new ViewHolder(v);
                v.setTag(h);
            }else{
                h = (ViewHolder) v.getTag();
            }

            //是群主
            if (mIsMaster){
                if (pos == getCount() - 1){
                    h.llytMember.setVisibility(View.GONE);
                    h.flytAddDelete.setVisibility(View.VISIBLE);
                    h.ivOption.setImageResource(R.mipmap.del_img);
                }else if(pos == getCount() - 2){
                    h.llytMember.setVisibility(View.GONE);
                    h.flytAddDelete.setVisibility(View.VISIBLE);
                    h.ivOption.setImageResource(R.mipmap.add_img);
                }else{
                    h.llytMember.setVisibility(View.VISIBLE);
                    h.flytAddDelete.setVisibility(View.GONE);
                }
            }
            //非群主
            else{
                if (pos == getCount() - 1){
                    h.llytMember.setVisibility(View.GONE);
                    h.flytAddDelete.setVisibility(View.VISIBLE);
                    h.ivOption.setImageResource(R.mipmap.add_img);
                }else{
                    h.llytMember.setVisibility(View.VISIBLE);
                    h.flytAddDelete.setVisibility(View.GONE);
                }
            }

            // Member data is bound only at member positions. At a tile position mDataList.get(pos)
            // would throw.
            if (mIsMaster && pos < getCount() - 2 || !mIsMaster && pos < getCount() - 1) {

                UserInfo g = mDataList.get(pos);

                BitmapUtils.displayGroupAvatar(mContext, g.getHeadPortrait(), h.rivAvatar);

                String name;
                // The display name falls back from note name to group nickname to nickname, in the
                // same order the click handler uses below.
                if (!TextUtils.isEmpty(g.getNoteName())) {
                    name = g.getNoteName();
                } else if (!TextUtils.isEmpty(g.getNickNameInGroup())) {
                    name = g.getNickNameInGroup();
                } else {
                    name = g.getNickName();
                }
                h.tvNickname.setText(name);

                //是群主或管理员
                if (g.getAmIMaster() == 1 || g.getIsAdmin() == 1){
                    h.flag.setVisibility(View.VISIBLE);

                    if (g.getAmIMaster() == 1){
                        h.flag.setText("群主");
                        h.flag.setBackgroundResource(R.drawable.bg_leader);
                    }else if(g.getIsAdmin() == 1){
                        h.flag.setText("管理员");
                        h.flag.setBackgroundResource(R.drawable.bg_manage);
                    }
                }
                //隐藏
                else{
                    h.flag.setVisibility(View.INVISIBLE);
                }
            }

            // A new listener is set on each getView call, so a reused cell always acts for the
            // position it now shows.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    //是群主最后一条
                    if (mIsMaster && pos == getCount() - 1){

                        List<SortSelectFriend> dataList = new ArrayList<>();
                        String localId = DataManager.getInstance().getUserId(mContext);

                        // Builds the delete list. The current user is listed but cannot be picked.
                        // With mIsAdmin set, only members whose admin flag is 0 are listed;
                        // otherwise every member is.
                        for (UserInfo sf : mDataList){
                            SortSelectFriend ssf = new SortSelectFriend();

                            if (localId.equals(sf.getUserId())){
                                ssf.setCanSelect(false);
                                ssf.setSelected(false);
                            }

                            //群主
                            if (mIsMaster){
                                //管理员
                                if (mIsAdmin){
                                    if (sf.getIsAdmin() == 0){
                                        ssf.setUserInfo(sf);
                                        dataList.add(ssf);
                                    }
                                }
                                //非管理员
                                else{
                                    ssf.setUserInfo(sf);
                                    dataList.add(ssf);
                                }
                            }else{
                                if (mIsAdmin){
                                    if (sf.getIsAdmin() == 0){
                                        ssf.setUserInfo(sf);
                                        dataList.add(ssf);
                                    }
                                }
                            }
                        }

                        intent = new Intent(mContext, SelectFriendActivity.class);
                        // The delete tile opens SelectFriendActivity with type 2 and the add tile
                        // with type 3. Both start it for a result on the activity, so a RESULT_OK
                        // there reloads the group.
                        intent.putExtra("type", 2);
                        intent.putExtra("id", mGroupId);
                        intent.putExtra("friends_list", (Serializable) dataList);
                        mContext.startActivityForResult(intent, 1);
                    }
                    //添加最后一条
                    else if (mIsMaster && pos == getCount() - 2 || !mIsMaster && pos == getCount() - 1){
                        // Builds the add list. Every friend is offered, and friends already in the
                        // group, matched by user id, are shown selected and cannot be picked.
                        List<UserInfo> friendsList = DataManager.getInstance().getFriendList(mContext, false, null, true);
                        List<SortSelectFriend> dataList = new ArrayList<>();

                        for (UserInfo fi : friendsList){
                            SortSelectFriend ssf = new SortSelectFriend();

                            for (UserInfo sf : mDataList){
                                if (fi.getUserId().equals(sf.getUserId())){
                                    ssf.setCanSelect(false);
                                    ssf.setSelected(true);
                                    break;
                                }
                            }
                            ssf.setUserInfo(fi);
                            dataList.add(ssf);
                        }

                        intent = new Intent(mContext, SelectFriendActivity.class);
                        intent.putExtra("type", 3);
                        intent.putExtra("id", mGroupId);
                        intent.putExtra("friends_list", (Serializable) dataList);
                        mContext.startActivityForResult(intent, 1);
                    }
                    //点击一条
                    else if (mIsMaster && pos < getCount() - 2 || !mIsMaster && pos < getCount() - 1){
                        intent = new Intent(mContext, ContactInfoActivity.class);

                        UserInfoBrief bean = new UserInfoBrief();

                        UserInfo ui = mDataList.get(pos);

                        bean.setUserId(ui.getUserId());

                        String name;
                        if (!TextUtils.isEmpty(ui.getNoteName())) {
                            name = ui.getNoteName();
                        } else if (!TextUtils.isEmpty(ui.getNickNameInGroup())) {
                            name = ui.getNickNameInGroup();
                        } else {
                            name = ui.getNickName();
                        }
                        bean.setShowName(name);

                        bean.setGroupId(mGroupId);
                        bean.setHeadPortrait(ui.getHeadPortrait());
                        bean.setInviteUser(ui.getInviteUser());
                        bean.setInviteUserId(ui.getInviteUserId());

                        // isMaster is "1" only for the master. Admins also have mIsMaster set, but
                        // mIsAdmin marks them and they send "0", as plain members do.
                        if(mIsMaster){
                            if(mIsAdmin){
                                intent.putExtra("isMaster", "0");
                            }else{
                                intent.putExtra("isMaster", "1");
                            }
                        }else{
                            intent.putExtra("isMaster", "0");
                        }
                        intent.putExtra("user_info_brief", bean);
                        // Tells the contact screen whether to offer adding this member as a
                        // friend.
                        intent.putExtra("is_need_show_add", isCanAddFriend == 1);
                        mContext.startActivityForResult(intent, 1);
                    }
                }
            });

            return v;
        }

        /**
         * Holds one cell's views, bound once when the cell is inflated and then reused through the
         * view's tag.
         */
        static class ViewHolder {
            @BindView(R.id.riv_avatar)
            RoundedImageView rivAvatar;
            @BindView(R.id.flag)
            TextView flag;
            @BindView(R.id.tv_nickname)
            TextView tvNickname;
            @BindView(R.id.llyt_member)
            LinearLayout llytMember;
            @BindView(R.id.iv_option)
            ImageView ivOption;
            @BindView(R.id.flyt_add_delete)
            FrameLayout flytAddDelete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
