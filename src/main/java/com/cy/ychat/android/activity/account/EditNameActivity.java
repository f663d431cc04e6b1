/*
 * One screen serves four edits: the "type" extra picks the title here and, in save, the request
 * class and server path. The "name" extra pre-fills the field, and a clear icon follows whether
 * the field is empty. save trims the text, rejects an empty result and sends it through submit,
 * which closes the screen with RESULT_OK on success.
 */
package com.cy.ychat.android.activity.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.RequestGroup;
import com.cy.ychat.android.pojo.RequestUserInfo;
import com.cy.ychat.android.util.ToastUtils;

/**
 * Edits one name, chosen by the "type" extra: 0 (absent) my nickname, 3 a group's name, 4 my
 * nickname in a group ("id" is the group id), 5 my platform code.
 */
public class EditNameActivity extends BaseActivity {
    private EditText edtName;
    private ImageView ivClearName;

    /**
     * Kept from onCreate so that save builds the request matching the title.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        mType = getIntent().getIntExtra("type", 0);
        switch (mType) {
            case 3:
                initTitleBar("修改群聊名称");
                break;
            case 4:
                initTitleBar("我在本群的昵称");
                break;
            case 5:
                initTitleBar("设置语基号");
                break;
            // Any other value, including the default 0, edits my nickname.
            default:
                initTitleBar("修改昵称");
                break;
        }
        edtName = findViewById(R.id.edt_name);
        ivClearName = findViewById(R.id.iv_clear_name);
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift
                // as the text changes.
                ivClearName.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Set after the watcher is attached, so a pre-filled name turns the clear icon on.
        edtName.setText(getIntent().getStringExtra("name"));
        ivClearName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtName.setText("");
            }
        });
        findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // The trimmed text is what is sent, so input of only spaces counts as empty.
        String name = edtName.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.showShort(this, "内容不能为空");
            return;
        }
        String path;
        Object req;
        // Types 3 and 4 build a group request with "id" as the group id. For example, type 4 sets
        // nickNameInGroup and goes to MODIFY_GROUP_NICK_NAME_PATH.
        if (mType == 3 || mType == 4) {
            RequestGroup rg = new RequestGroup(this);
            rg.setGroupId(getIntent().getStringExtra("id"));
            if (mType == 3) {
                rg.setGroupName(name);
                path = Consts.MODIFY_GROUP_NAME_PATH;
            } else {
                rg.setNickNameInGroup(name);
                path = Consts.MODIFY_GROUP_NICK_NAME_PATH;
            }
            req = rg;
        } else {
            RequestUserInfo ru = new RequestUserInfo(this);
            // Type 5 sets the platform code; every other type falls to the nickname, matching the
            // default title.
            if (mType == 5) {
                ru.setPlatformCode(name);
                path = Consts.SET_PLATFORM_CODE_PATH;
            } else {
                ru.setNickName(name);
                path = Consts.MODIFY_USER_INFO_PATH;
            }
            req = ru;
        }
        submit(path, req);
    }
}
