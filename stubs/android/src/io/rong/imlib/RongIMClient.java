// Stand-in for the RongCloud IM SDK (not served by any registry): the client-side callback
// and status types the app uses, and searchMessages over the messages kept by the in-memory
// "cloud" in io.rong.imkit.RongIM.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** The conversation's text messages holding keyword, newest first, at most count (beginTime unused: no times kept). */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count,
                               long beginTime, final ResultCallback<List<Message>> cb) {
        final List<Message> found = new ArrayList<>();
        List<Message> all = RongIM.messagesOf(type, targetId);
        for (int i = all.size() - 1; i >= 0 && found.size() < count; i--) {
            if (all.get(i).getContent() instanceof TextMessage
                    && ((TextMessage) all.get(i).getContent()).getContent().contains(keyword)) {
                found.add(all.get(i));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> cb.onSuccess(found));
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT, RC_CONN_USER_BLOCKED }

    public enum ErrorCode { RC_NET_UNAVAILABLE }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, CONNECTING, UNCONNECTED }
    }
}
