/*
 * Forwards pin, notification and clear requests for one conversation to the RongIM singleton,
 * which YChatAppContext.onCreate initialises. The pin and notification calls report only failure,
 * as a short toast through FailToast; success is silent. One shared instance serves every caller
 * and holds no state.
 */
package com.cy.ychat.android.rc;

import android.content.Context;

import com.cy.ychat.android.util.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Conversation settings kept by the IM: pin, do-not-disturb, clearing the messages.
 */
public class CommonOperation {
    private static final CommonOperation sInstance = new CommonOperation();

    public static CommonOperation getInstance() {
        return sInstance;
    }

    public void setConversationTop(Context context, Conversation.ConversationType type, String targetId, boolean isTop) {
        RongIM.getInstance().setConversationToTop(type, targetId, isTop, new FailToast<Boolean>(context));
    }

    public void setConverstionNotif(Context context, Conversation.ConversationType type, String targetId, boolean isDoNotDisturb) {
        // true maps to DO_NOT_DISTURB and false to NOTIFY.
        RongIM.getInstance().setConversationNotificationStatus(type, targetId, isDoNotDisturb
                        ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                        : Conversation.ConversationNotificationStatus.NOTIFY,
                new FailToast<Conversation.ConversationNotificationStatus>(context));
    }

    public void clearConversion(Conversation.ConversationType type, String targetId) {
        // With a null callback, neither the success nor the failure of the clear reaches the user.
        RongIM.getInstance().clearMessages(type, targetId, null);
    }

    private static class FailToast<T> extends RongIMClient.ResultCallback<T> {
        private final Context mContext;

        /**
         * Keeps the context until the IM answers, so an activity passed here stays referenced
         * until then.
         */
        FailToast(Context context) {
            mContext = context;
        }

        @Override
        public void onSuccess(T t) {
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            ToastUtils.showShort(mContext, "设置失败");
        }
    }
}
