package com.cy.ychat.android.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.GroupInfo;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.pojo.ResultUserInfo;
import com.cy.ychat.android.pojo.UserInfo;
import com.cy.ychat.android.util.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The signed-in user's data, kept in SharedPreferences, and the requests that refresh it.
 */
public class DataManager {
    private static final String PREFS = "ychat_data";
    private static final String KEY_USER = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SHAN_LI_LANG_USER_ID = "shan_li_lang_user_id";
    private static final String KEY_FRIENDS = "friend_list";

    private static final DataManager sInstance = new DataManager();
    private final Gson mGson = new Gson();

    public interface OnGetInfoCallBack<T> {
        void onResponse(T t);

        void onError(Exception e);
    }

    public static DataManager getInstance() {
        return sInstance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public void saveUserInfo(Context context, UserInfo user) {
        put(context, KEY_USER, mGson.toJson(user));
    }

    /**
     * Returns the stored user (null when none) and calls back with it at once; with isRequest it
     * also fetches the user from the server, stores it and calls back again.
     */
    public UserInfo getUserInfo(final Context context, boolean isRequest, final OnGetInfoCallBack<UserInfo> callBack) {
        UserInfo user = mGson.fromJson(prefs(context).getString(KEY_USER, null), UserInfo.class);
        if (callBack != null && user != null) {
            callBack.onResponse(user);
        }
        if (isRequest) {
            HttpUtils.get(context, Consts.GET_USER_INFO_PATH, new Fetch<ResultUserInfo, UserInfo>(callBack) {
                @Override
                void save(UserInfo data) {
                    saveUserInfo(context, data);
                }
            });
        }
        return user;
    }

    /** null when signed out */
    public String readToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    public void saveToken(Context context, String token) {
        put(context, KEY_TOKEN, token);
    }

    public String readShanLiLangUserId(Context context) {
        return prefs(context).getString(KEY_SHAN_LI_LANG_USER_ID, null);
    }

    public void saveShanLiLangUserId(Context context, String userId) {
        put(context, KEY_SHAN_LI_LANG_USER_ID, userId);
    }

    public String getUserId(Context context) {
        UserInfo user = getUserInfo(context, false, null);
        return user == null ? null : user.getUserId();
    }

    /** Group info is always fetched: every caller asks for it fresh. */
    public void getGroupInfo(Context context, String groupId, boolean refresh, OnGetInfoCallBack<GroupInfo> callBack) {
        HttpUtils.get(context, Consts.GROUP_INFO_PATH, new HttpUtils.RequestParams("groupId", groupId),
                new Fetch<ResultBase<GroupInfo>, GroupInfo>(callBack) {
                });
    }

    /**
     * Returns the stored friend list (never null); with isRequest it also fetches it, stores it
     * when isSave, and calls back.
     */
    public List<UserInfo> getFriendList(final Context context, boolean isRequest, OnGetInfoCallBack<List<UserInfo>> callBack,
                                        final boolean isSave) {
        List<UserInfo> friends = mGson.fromJson(prefs(context).getString(KEY_FRIENDS, null),
                new TypeToken<ArrayList<UserInfo>>() {
                }.getType());
        if (isRequest) {
            HttpUtils.get(context, Consts.FRIEND_LIST_PATH, new Fetch<ResultBase<List<UserInfo>>, List<UserInfo>>(callBack) {
                @Override
                void save(List<UserInfo> data) {
                    if (isSave) {
                        put(context, KEY_FRIENDS, mGson.toJson(data));
                    }
                }
            });
        }
        return friends == null ? new ArrayList<UserInfo>() : friends;
    }

    /**
     * A fetch whose data is saved (if the subclass says how) and handed to an optional callback.
     * Each use is an anonymous subclass with R first: ResultCallback parses the answer into the
     * first type argument of the callback's superclass.
     */
    private static class Fetch<R extends ResultBase<T>, T> extends HttpUtils.ResultCallback<R> {
        private final OnGetInfoCallBack<T> mCallBack;

        Fetch(OnGetInfoCallBack<T> callBack) {
            mCallBack = callBack;
        }

        void save(T data) {
        }

        @Override
        public void onResponse(Call call, R result) {
            if (result.isSuccessful()) {
                save(result.getData());
                if (mCallBack != null) {
                    mCallBack.onResponse(result.getData());
                }
            } else if (mCallBack != null) {
                mCallBack.onError(new Exception(result.getError()));
            }
        }

        @Override
        public void onError(Call call, Exception e) {
            if (mCallBack != null) {
                mCallBack.onError(e);
            }
        }

        @Override
        public void onFinish() {
        }
    }
}
