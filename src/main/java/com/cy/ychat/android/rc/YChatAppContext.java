package com.cy.ychat.android.rc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cy.ychat.android.activity.account.LoginActivity;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.UserInfo;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The Application: starts the IM (and reconnects a stored login) and keeps the open screens.
 */
public class YChatAppContext extends Application {
    private static YChatAppContext sInstance;
    private final List<Activity> mActivities = new ArrayList<>();

    public static YChatAppContext getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        RongIM.init(this);
        UserInfo user = DataManager.getInstance().getUserInfo(this, false, null);
        if (user != null && DataManager.getInstance().readToken(this) != null) {
            RongIM.connect(user.getImToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
                }
            });
        }
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void popAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }

    /**
     * Signs out (the stored user stays, so the login screen fills in the phone; the token and the
     * mall id go, so the next user reads none of this one's orders), closes every
     * screen and, unless the app is exiting, opens the login screen.
     */
    public void quit(boolean isExit) {
        DataManager.getInstance().saveToken(this, null);
        DataManager.getInstance().saveShanLiLangUserId(this, null);
        RongIM.getInstance().logout();
        popAllActivity();
        if (!isExit) {
            startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
