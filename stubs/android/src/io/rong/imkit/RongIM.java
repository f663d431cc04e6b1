// Stand-in for the RongCloud IM SDK (not served by any registry): RongIM plus an in-memory
// "cloud". Conversations, messages, connection status and the current user live in static
// state reset by init(). Callbacks are posted to the main thread, like the real SDK.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private static Context appContext;
    private static ConnectionStatus status = ConnectionStatus.UNCONNECTED;
    private static String currentUserId;

    /**
     * This stub sets up no SDK. It only keeps the context and clears the in-memory conversations,
     * status and current user, so a second call wipes every stored message.
     */
    public static void init(Context context) {
        synchronized (RongIM.class) {
            Context app = context == null ? null : context.getApplicationContext();
            appContext = app != null ? app : context;
            conversations.clear();
            status = ConnectionStatus.UNCONNECTED;
            currentUserId = null;
        }
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * No server is contacted here, unlike RongCloud, which checks the token on its servers. Any
     * non-empty token is accepted, and the user id is the part before the first '@': a token
     * "u1@x" gives "u1", and a token without '@' is itself the id.
     */
    public static void connect(String token, final RongIMClient.ConnectCallback cb) {
        if (token == null || token.isEmpty()) {
            post(() -> {
                if (cb != null) cb.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            });
            return;
        }
        int at = token.indexOf('@');
        final String userId = at >= 0 ? token.substring(0, at) : token;
        synchronized (RongIM.class) {
            status = ConnectionStatus.CONNECTED;
            currentUserId = userId;
        }
        post(() -> {
            if (cb != null) cb.onSuccess(userId);
        });
    }

    public ConnectionStatus getCurrentConnectionStatus() {
        synchronized (RongIM.class) {
            return status;
        }
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                RongIMClient.ResultCallback<Conversation> cb) {
        succeed(cb, find(type, targetId, false));
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> cb) {
        Conversation c = find(type, targetId, false);
        succeed(cb, c == null ? Conversation.ConversationNotificationStatus.NOTIFY : c.getNotificationStatus());
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> cb) {
        synchronized (RongIM.class) {
            find(type, targetId, true).setTop(isTop);
        }
        succeed(cb, true);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            Conversation.ConversationNotificationStatus notificationStatus,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> cb) {
        synchronized (RongIM.class) {
            find(type, targetId, true).setNotificationStatus(notificationStatus);
        }
        succeed(cb, notificationStatus);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId,
                              RongIMClient.ResultCallback<Boolean> cb) {
        synchronized (RongIM.class) {
            Conversation c = find(type, targetId, false);
            if (c != null) c.getMessages().clear();
        }
        succeed(cb, true);
    }

    /**
     * RongCloud uses pushContent and pushData for offline push, but this stub ignores them and
     * never calls onProgress. When not connected, it fails at once with RC_NET_UNAVAILABLE.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMediaMessageCallback cb) {
        boolean sent;
        synchronized (RongIM.class) {
            sent = status == ConnectionStatus.CONNECTED && message != null;
            if (sent) {
                message.setSenderUserId(currentUserId);
                find(message.getConversationType(), message.getTargetId(), true).getMessages().add(message);
            }
        }
        post(() -> {
            if (cb == null) return;
            if (sent) {
                cb.onAttached(message);
                cb.onSuccess(message);
            } else {
                cb.onError(message, RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
            }
        });
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Context ctx = context != null ? context : appContext;
        Intent intent = new Intent(ctx, ConversationActivity.class)
                .putExtra("targetId", targetId)
                .putExtra("title", title)
                .putExtra("conversationType", Conversation.ConversationType.PRIVATE.name());
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public void logout() {
        synchronized (RongIM.class) {
            status = ConnectionStatus.UNCONNECTED;
            currentUserId = null;
        }
    }

    /** A copy of the stored messages of one conversation (empty if it doesn't exist). */
    public static List<Message> messagesOf(Conversation.ConversationType type, String targetId) {
        synchronized (RongIM.class) {
            Conversation c = find(type, targetId, false);
            return c == null ? new ArrayList<Message>() : new ArrayList<>(c.getMessages());
        }
    }

    private static Conversation find(Conversation.ConversationType type, String targetId, boolean create) {
        synchronized (RongIM.class) {
            String key = type + "/" + targetId;
            Conversation c = conversations.get(key);
            if (c == null && create) {
                c = new Conversation(type, targetId);
                conversations.put(key, c);
            }
            return c;
        }
    }

    private static <T> void succeed(final RongIMClient.ResultCallback<T> cb, final T value) {
        post(() -> {
            if (cb != null) cb.onSuccess(value);
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
