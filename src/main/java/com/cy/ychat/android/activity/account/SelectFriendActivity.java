/*
 * Builds a multiple-choice list from the SortSelectFriend list in "friends_list" and seeds each
 * row's check from isSelected. On Done it gathers the ids of the checked, selectable rows into one
 * RequestGroup for the group in the "id" extra. The adapter and submit share mDataList, and list
 * position i is mDataList index i throughout, because the names are built in that order.
 */
package com.cy.ychat.android.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.RequestGroup;
import com.cy.ychat.android.pojo.SortSelectFriend;
import com.cy.ychat.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks people to add to a group ("type" 3) or to remove from it ("type" 2). Locked rows
 * (canSelect false) keep their state and are not sent.
 */
public class SelectFriendActivity extends BaseActivity {
    private ListView lvFriends;

    private int mType;
    private List<SortSelectFriend> mDataList;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_friend);
        // Any value other than 2, including a missing extra (default 3), means adding; the same
        // test picks both the title and the request path.
        mType = getIntent().getIntExtra("type", 3);
        initTitleBar(mType == 2 ? "移除群成员" : "添加群成员");
        mDataList = (List<SortSelectFriend>) getIntent().getSerializableExtra("friends_list");

        List<String> names = new ArrayList<>();
        for (SortSelectFriend friend : mDataList) {
            names.add(memberName(friend.getUserInfo()));
        }
        lvFriends = findViewById(R.id.lv_friends);
        lvFriends.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvFriends.setAdapter(new FriendAdapter(this, names));
        // Checks are set after setAdapter, one per row, so pre-selected rows start checked.
        for (int i = 0; i < mDataList.size(); i++) {
            lvFriends.setItemChecked(i, mDataList.get(i).isSelected());
        }
        findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            // Both tests are needed because a locked row may start checked. Example: A locked and
            // checked, B checked and C unchecked give only B's id.
            if (mDataList.get(i).isCanSelect() && lvFriends.isItemChecked(i)) {
                ids.add(mDataList.get(i).getUserInfo().getUserId());
            }
        }
        // With nothing selectable chosen, no request is made.
        if (ids.isEmpty()) {
            ToastUtils.showShort(this, "请选择成员");
            return;
        }
        RequestGroup req = new RequestGroup(this);
        req.setGroupId(getIntent().getStringExtra("id"));
        req.setUserIds(ids);
        String path = mType == 2 ? Consts.DELETE_GROUP_MEMBERS_PATH : Consts.ADD_GROUP_MEMBERS_PATH;
        submit(path, req);
    }

    /** Locked rows are disabled, so a tap does not change them. */
    private class FriendAdapter extends ArrayAdapter<String> {
        FriendAdapter(Context context, List<String> names) {
            super(context, android.R.layout.simple_list_item_multiple_choice, names);
        }

        /**
         * Returning false from areAllItemsEnabled makes the ListView consult isEnabled for each
         * row instead of treating every row as tappable.
         */
        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return mDataList.get(position).isCanSelect();
        }
    }
}
