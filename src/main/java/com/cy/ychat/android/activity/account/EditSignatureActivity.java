/*
 * Pre-fills the field with the signature from the stored user info and sends the edited text in a
 * user-info request through submit. On success the screen closes with RESULT_OK.
 */
package com.cy.ychat.android.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.RequestUserInfo;
import com.cy.ychat.android.pojo.UserInfo;

/**
 * Edits my signature, starting from the stored one.
 */
public class EditSignatureActivity extends BaseActivity {
    private EditText edtSignature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_signature);
        initTitleBar("个性签名");
        edtSignature = findViewById(R.id.edt_signature);
        UserInfo user = DataManager.getInstance().getUserInfo(this, false, null);
        // With no stored user the field starts empty.
        if (user != null) {
            edtSignature.setText(user.getSignature());
        }
        findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        RequestUserInfo req = new RequestUserInfo(this);
        // Neither trimmed nor checked, unlike EditNameActivity, so an empty signature is sent as
        // well.
        req.setSignature(edtSignature.getText().toString());
        submit(Consts.MODIFY_USER_INFO_PATH, req);
    }
}
