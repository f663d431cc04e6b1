package com.cy.ychat.android.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.pojo.SortModelUser;
import com.cy.ychat.android.pojo.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Handing the group over to another member: lists the members handed over as "friends_list" (group id as "group").
 */
public class SelectTransferActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_transfer);
        initTitleBar("群主管理权转让");
        List<SortModelUser> members = (List<SortModelUser>) getIntent().getSerializableExtra("friends_list");
        List<String> names = new ArrayList<>();
        for (SortModelUser member : members) {
            UserInfo user = member.getUserInfo();
            names.add(TextUtils.isEmpty(user.getNickNameInGroup()) ? user.getNickName() : user.getNickNameInGroup());
        }
        ((ListView) findViewById(R.id.lv_members)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
