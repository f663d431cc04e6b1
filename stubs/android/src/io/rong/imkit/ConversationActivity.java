// Stand-in for the RongCloud IM kit (not served by any registry): a plain chat screen built in
// code that shows the conversation title and the text of each stored message. No sending UI.
package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra("targetId");
        String title = getIntent().getStringExtra("title");
        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        try {
            type = Conversation.ConversationType.valueOf(getIntent().getStringExtra("conversationType"));
        } catch (RuntimeException ignored) {
            // missing or unknown: keep PRIVATE
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        layout.addView(titleView);
        for (Message m : RongIM.messagesOf(type, targetId)) {
            TextView tv = new TextView(this);
            tv.setText(m.getContent() instanceof TextMessage ? ((TextMessage) m.getContent()).getContent() : "");
            layout.addView(tv);
        }
        setContentView(layout);
    }
}
