/*
 * Searches one conversation's messages for a keyword with RongIMClient and lists each match as
 * sender and text. For a group it first loads the members into mNames so that senders can be shown
 * by name. That load is asynchronous, and any lookup that misses falls back to the sender id: a
 * private chat, a search run before the load finishes, or a failed load. Each search replaces the
 * list's adapter.
 */
package com.cy.ychat.android.activity.conversion;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.BaseActivity;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.GroupInfo;
import com.cy.ychat.android.pojo.UserInfo;
import com.cy.ychat.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Searching a conversation's messages (extras "id" and "type", 2 a group): the matches newest first, "sender: text",
 * the sender by the name the group gives, else by id.
 */
public class SearchChatRecordActivity extends BaseActivity {
    /**
     * Maps a sender user id to a display name. It is filled only for groups, by the group info
     * callback, and read on every search result.
     */
    private final Map<String, String> mNames = new HashMap<>();
    private EditText edtKeyword;
    private ListView lvRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_chat_record);
        initTitleBar("查找聊天记录");
        edtKeyword = findViewById(R.id.edt_keyword);
        lvRecords = findViewById(R.id.lv_records);
        final String id = getIntent().getStringExtra("id");
        // Only type 2 is a group; any other value, including a missing extra (0), searches a
        // private conversation with the same id.
        final boolean group = getIntent().getIntExtra("type", 0) == 2;
        if (group) {
            DataManager.getInstance().getGroupInfo(this, id, false, new DataManager.OnGetInfoCallBack<GroupInfo>() {
                @Override
                public void onResponse(GroupInfo groupInfo) {
                    for (UserInfo member : groupInfo.getMembers()) {
                        mNames.put(member.getUserId(), memberName(member));
                    }
                }

                // A failed load leaves mNames empty, so results show ids.
                @Override
                public void onError(Exception e) {
                }
            });
        }
        findViewById(R.id.tv_search).setOnClickListener(v -> search(group ? Conversation.ConversationType.GROUP
                : Conversation.ConversationType.PRIVATE, id));
    }

    private void search(Conversation.ConversationType type, String id) {
        String keyword = edtKeyword.getText().toString().trim();
        // The keyword is trimmed first, so one made only of spaces is refused without a search.
        if (keyword.isEmpty()) {
            ToastUtils.showShort(this, "请输入关键字");
            return;
        }
        // Asks for at most 100 matches in the conversation with this target id.
        RongIMClient.getInstance().searchMessages(type, id, keyword, 100, 0, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                List<String> rows = new ArrayList<>();
                for (Message m : messages) {
                    String name = mNames.get(m.getSenderUserId());
                    // Each match's content is read as a TextMessage. Example: sender "u42", named
                    // "Host" in the group, with text "hi" gives "Host: hi"; without a name the row
                    // is "u42: hi".
                    rows.add((name == null ? m.getSenderUserId() : name) + ": " + ((TextMessage) m.getContent()).getContent());
                }
                // A new adapter is set even when nothing matched, so the previous results are
                // cleared before the toast.
                lvRecords.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows));
                if (rows.isEmpty()) {
                    ToastUtils.showShort(mActivity, "没有找到相关记录");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showShort(mActivity, "搜索失败");
            }
        });
    }
}
