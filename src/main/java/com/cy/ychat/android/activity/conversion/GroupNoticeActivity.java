package com.cy.ychat.android.activity.conversion;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.GroupInfo;
import com.cy.ychat.android.pojo.RequestGroup;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.CustomDialog;

import okhttp3.Call;

/**
 * The group master edits and publishes the group notice.
 */
public class GroupNoticeActivity extends BaseActivity {
    private EditText edtNotice;

    private GroupInfo mGroupInfo;

    private MaterialDialog mDlgSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notice);
        initTitleBar("群公告");
        mGroupInfo = (GroupInfo) getIntent().getSerializableExtra("group_info");
        edtNotice = findViewById(R.id.edt_notice);
        edtNotice.setText(mGroupInfo.getGroupNotice());
        mDlgSubmit = CustomDialog.loading(this, "提交中...");
        findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    private void publish() {
        mDlgSubmit.show();
        RequestGroup req = new RequestGroup(this);
        req.setGroupId(mGroupInfo.getGroupId());
        req.setGroupNotice(edtNotice.getText().toString());
        HttpUtils.postJson(Consts.SET_GROUP_NOTICE_PATH, req, new HttpUtils.ResultCallback<ResultBase>() {
            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort(mActivity, "当前网络不佳");
            }

            @Override
            public void onResponse(Call call, ResultBase result) {
                if (result.isSuccessful()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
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
