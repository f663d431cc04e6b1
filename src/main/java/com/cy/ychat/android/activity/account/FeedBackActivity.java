/*
 * Reads the "type" extra once, titles the screen by it, and on confirm sends the trimmed text with
 * the type and the "id" extra. On success it toasts and closes without setting a result.
 */
package com.cy.ychat.android.activity.account;

import android.os.Bundle;
import android.widget.EditText;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.RequestFeedback;
import com.cy.ychat.android.util.ToastUtils;

/**
 * Feedback (extra "type" 3) or a complaint about a group (type 2, with the group id as "id"): the text goes to the server.
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // A missing extra reads as 0, which gets the feedback title, since only 2 gets the
        // complaint title.
        final int type = getIntent().getIntExtra("type", 0);
        initTitleBar(type == 2 ? "投诉" : "意见反馈");
        final EditText edtContent = findViewById(R.id.edt_content);
        findViewById(R.id.tv_complete).setOnClickListener(v -> {
            String content = edtContent.getText().toString().trim();
            if (content.isEmpty()) {
                ToastUtils.showShort(this, "内容不能为空");
                return;
            }
            // For plain feedback "id" is usually absent, and getStringExtra then passes null.
            RequestFeedback req = new RequestFeedback(this, type, getIntent().getStringExtra("id"), content);
            submit(Consts.FEEDBACK_PATH, req, () -> {
                ToastUtils.showShort(this, "提交成功");
                finish();
            });
        });
    }
}
