/*
 * Accepts a pending friend request with an optional note name. Tapping complete posts the
 * request's message id, taken from the launching intent, together with the trimmed note name to
 * the add-friend path. On success it broadcasts refresh events for the friends and new-friends
 * lists, returns RESULT_OK and closes. A clear icon shows only while the note field has text, and
 * a loading dialog covers the request while it is in flight.
 */
package com.cy.ychat.android.activity.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.common.EventType;
import com.cy.ychat.android.pojo.RequestMakeFriend;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.CustomDialog;

import io.rong.eventbus.EventBus;

import okhttp3.Call;

public class AddFriendAccceptActivity extends BaseActivity {
    /**
     * Intent extra key for the message id of the request being accepted. The caller must supply
     * it, because agreeFriend reads it; if it is missing, getStringExtra yields null and that null
     * is what gets sent.
     */
    public static final String MSG_ID = "msg_id";
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.edt_note_name)
    EditText edtNoteName;
    @BindView(R.id.iv_clear_note_name)
    ImageView ivClearNoteName;

    private MaterialDialog mDlgSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend_acccept);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The dialog is created once here. agreeFriend shows it, and onFinish dismisses it.
        mDlgSubmit = CustomDialog.loading(this, "处理中...");
        edtNoteName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text hides the clear icon and any other text shows it. INVISIBLE, rather
                // than GONE, keeps the icon's space in the layout.
                if (charSequence.length() == 0) {
                    ivClearNoteName.setVisibility(View.INVISIBLE);
                } else {
                    ivClearNoteName.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick({R.id.iv_clear_note_name, R.id.tv_cancel, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_note_name:
                // Setting empty text fires onTextChanged, which then hides the clear icon.
                edtNoteName.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_complete:
                // The note is trimmed first, so "  abc " is sent as "abc" and whitespace-only
                // input is sent as an empty string.
                agreeFriend(edtNoteName.getText().toString().trim());
                break;
        }
    }

    private void agreeFriend(String noteName) {
        // The dialog is shown before the request is sent and is dismissed in onFinish.
        mDlgSubmit.show();
        final RequestMakeFriend rmf = new RequestMakeFriend(mActivity);
        rmf.setMsgId(getIntent().getStringExtra(MSG_ID));
        rmf.setNoteName(noteName);
        HttpUtils.postJson(Consts.ADD_FRIEND_PATH, rmf, new HttpUtils.ResultCallback<ResultBase>() {
            @Override
            public void onError(Call call, Exception e) {
                // A network error only shows a toast. The screen stays open, so the user can tap
                // complete again.
                ToastUtils.showShort(mActivity, "当前网络不佳");
            }

            @Override
            public void onResponse(Call call, ResultBase result) {
                if (result.isSuccessful()) {
                    // Two separate events are posted so that both the friends list and the
                    // new-friends list reload after the acceptance.
                    EventBus.getDefault().post(new EventType.UpdateFriendsList());
                    EventBus.getDefault().post(new EventType.UpdateNewFriendsList());
                    // RESULT_OK tells a caller that used startActivityForResult that the request
                    // was accepted.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A response from the server that reports failure is handed to
                    // ResultBase.handleError, and the screen stays open.
                    ResultBase.handleError(mActivity, result);
                }
            }

            @Override
            public void onFinish() {
                mDlgSubmit.dismiss();
            }
        });
    }
}
