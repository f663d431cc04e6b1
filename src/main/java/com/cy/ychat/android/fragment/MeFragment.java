/*
 * Shows the signed-in user's profile header and a menu of rows, and refreshes the header each time
 * the fragment resumes. onCreateView inflates the layout and binds the fields and click routing.
 * onResume runs init, which shows signed-out placeholders when DataManager has no token, or
 * fetches the profile through setUserInfoView. onViewClicked checks for a token on every tap,
 * opening WelcomeActivity when there is none and otherwise dispatching on the row's id. A
 * RESULT_OK result from any started activity fetches the profile again.
 */
package com.cy.ychat.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.AddressActivity;
import com.cy.ychat.android.activity.AuthenticationViewActivity;
import com.cy.ychat.android.activity.MyOrderActivity;
import com.cy.ychat.android.activity.WebViewActivity;
import com.cy.ychat.android.activity.WelcomeActivity;
import com.cy.ychat.android.activity.account.AboutActivity;
import com.cy.ychat.android.activity.account.FeedBackActivity;
import com.cy.ychat.android.activity.account.MyCollectionsActivity;
import com.cy.ychat.android.activity.account.UserInfoActivity;
import com.cy.ychat.android.activity.account.wallet.MyWalletActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.UserInfo;
import com.cy.ychat.android.util.BitmapUtils;
import com.cy.ychat.android.util.SystemUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;

public class MeFragment extends BaseFragment {
    @BindView(R.id.riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.flyt_edit)
    FrameLayout flytEdit;
    @BindView(R.id.flyt_wallet)
    FrameLayout flytWallet;
    @BindView(R.id.tv_platform_number)
    TextView tv_platform_number;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.flyt_about)
    FrameLayout flytAbout;
    @BindView(R.id.flyt_help)
    FrameLayout flytHelp;
    @BindView(R.id.flyt_feedback)
    FrameLayout flytFeedback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // This fills the @BindView fields and routes the listed rows' taps to onViewClicked; the
        // fields are null until it runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running init on every resume lets the header reflect logins, logouts and profile edits
        // made in other screens.
        init();
    }

    private void init(){
        // The label is a fixed prefix joined to the app name that SystemUtils reads from the
        // activity.
        tvAbout.setText("关于" + SystemUtils.getAppName(getActivity()));
        // A null token means signed out: the phone row changes to a login prompt, and no one's
        // avatar, nickname or platform number stays.
        if (DataManager.getInstance().readToken(getActivity()) != null) {
            // The refresh flag is always true here, so each resume asks DataManager for the user
            // info with refresh requested.
            setUserInfoView(true);
        } else {
            tvPhone.setText("点击登录");
            rivAvatar.setImageResource(R.mipmap.default_avatar);
            tvNickname.setText(null);
            tv_platform_number.setText(null);
        }
    }

    /**
     * Passes isRefresh on to DataManager.getUserInfo and fills the four header views from the
     * UserInfo it delivers; onError is empty, so the header keeps whatever it showed before.
     */
    private void setUserInfoView(boolean isRefresh) {
        DataManager.getInstance().getUserInfo(mActivity, isRefresh, new DataManager.OnGetInfoCallBack<UserInfo>() {
            @Override
            public void onResponse(UserInfo userInfo) {
                BitmapUtils.displayAvatar(mActivity,userInfo.getHeadPortrait(),rivAvatar);
                tvNickname.setText(userInfo.getNickName());
                tvPhone.setText("手机号：" + userInfo.getMobilePhone());
                // TextUtils.isEmpty treats null and "" alike, so a user with no platform code
                // shows the prefix followed by "无".
                tv_platform_number.setText("语基号：" + (TextUtils.isEmpty(userInfo.getPlatformCode()) ? "无" : userInfo.getPlatformCode()));
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @OnClick({R.id.flyt_edit, R.id.flyt_wallet, R.id.flyt_address, R.id.flyt_alipay_redpackage, R.id.flyt_order, R.id.flyt_about, R.id.flyt_help, R.id.flyt_feedback, R.id.flyt_collection,R.id.flyt_kf,R.id.flyt_authentication})
    public void onViewClicked(View view) {
        // This check runs before the switch, so when signed out every row opens WelcomeActivity
        // with NeedCloseAll set to false and no other screen starts.
        if (DataManager.getInstance().readToken(getActivity()) == null) {
            startActivity(new Intent(getActivity(), WelcomeActivity.class).putExtra("NeedCloseAll", false));
            return;
        }
        switch (view.getId()) {
            case R.id.flyt_edit:
                // Only this row starts an activity for a result; onActivityResult does not test
                // the request code 1, so any RESULT_OK that comes back reloads the profile.
                startActivityForResult(new Intent(mActivity, UserInfoActivity.class), 1);
                break;
            case R.id.flyt_wallet:
                startActivity(new Intent(mActivity, MyWalletActivity.class));
                break;
            case R.id.flyt_address:
                startActivity(new Intent(mActivity, AddressActivity.class));
                break;
            // A tap on this row passes the login check and starts nothing.
            case R.id.flyt_alipay_redpackage:
                break;
            case R.id.flyt_order:
                startActivity(new Intent(mActivity, MyOrderActivity.class));
                break;
            case R.id.flyt_about:
                startActivity(new Intent(mActivity, AboutActivity.class));
                break;
            case R.id.flyt_collection:
                startActivity(new Intent(mActivity, MyCollectionsActivity.class));
                break;
            case R.id.flyt_kf: //客服
                // Opens a RongIM private chat with a fixed target id and title, not an activity of
                // this app.
                RongIM.getInstance().startPrivateChat(mActivity, "2", "客服");
                break;
            case R.id.flyt_help:
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                // WebViewActivity gets the page address from Consts.HELP_URL and a title through
                // the "url" and "title" extras.
                intent.putExtra("url", Consts.HELP_URL);
                intent.putExtra("title", "帮助");
                startActivity(intent);
                break;
            case R.id.flyt_feedback:
                Intent feedbackIntent = new Intent(mActivity, FeedBackActivity.class);
                feedbackIntent.putExtra("type", 3);
                startActivity(feedbackIntent);
                break;
            case R.id.flyt_authentication://实名认证
                Intent authenticationIntent = new Intent(mActivity, AuthenticationViewActivity.class);
                authenticationIntent.putExtra("type", 0);
                authenticationIntent.putExtra("title", "实名认证");
                startActivity(authenticationIntent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled edit, leave the header as it is.
        if (resultCode == Activity.RESULT_OK) {
            setUserInfoView(true);
        }
    }
}
