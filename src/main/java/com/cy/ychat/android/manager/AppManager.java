package com.cy.ychat.android.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cy.ychat.android.activity.WebViewActivity;
import com.cy.ychat.android.activity.account.ContactInfoActivity;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.pojo.ResultUpdate;
import com.cy.ychat.android.pojo.UserInfo;
import com.cy.ychat.android.pojo.UserInfoBrief;
import com.cy.ychat.android.util.HttpUtils;
import com.cy.ychat.android.util.SystemUtils;
import com.cy.ychat.android.util.ToastUtils;
import com.cy.ychat.android.view.CustomDialog;
import com.google.gson.Gson;

import java.util.UUID;

import okhttp3.Call;

/**
 * App-wide operations: the update check, what a scanned QR code opens, the OSS client and its uploads.
 */
public class AppManager {
    /** A user card's QR text is this prefix and the card as JSON. */
    private static final String USER_CARD_PREFIX = "ychat:user:";

    private static final AppManager sInstance = new AppManager();

    public static AppManager getInstance() {
        return sInstance;
    }

    /** Offers the download when the server has a newer version; else, if asked, says it is the latest. */
    public void checkUpdate(final Activity activity, final boolean showIfLatest) {
        HttpUtils.get(activity, Consts.UPDATE_APP, new HttpUtils.ResultCallback<ResultUpdate>() {
            @Override
            public void onResponse(Call call, ResultUpdate ru) {
                if (!ru.isSuccessful()) {
                    ResultBase.handleError(activity, ru);
                } else if (ru.getData().getVersionCode() > SystemUtils.getAppVersionCode(activity)) {
                    final String url = ru.getData().getDownloadUrl();
                    CustomDialog.alert(activity, "发现新版本 v" + ru.getData().getVersionName() + "，是否下载？", "下载", "取消",
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                }
                            }).show();
                } else if (showIfLatest) {
                    ToastUtils.showShort(activity, "已是最新版本");
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtils.showShort(activity, "当前网络不佳");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /** The text of the user's QR card, read back by handlerQRResult. */
    public String getUserCardText(UserInfo user) {
        UserInfoBrief brief = new UserInfoBrief();
        brief.setUserId(user.getUserId());
        brief.setShowName(user.getNickName());
        brief.setHeadPortrait(user.getHeadPortrait());
        return USER_CARD_PREFIX + new Gson().toJson(brief);
    }

    /** A user card opens the contact, a link the web page; any other text is shown. */
    public void handlerQRResult(Activity activity, String text) {
        if (text.startsWith(USER_CARD_PREFIX)) {
            UserInfoBrief brief = new Gson().fromJson(text.substring(USER_CARD_PREFIX.length()), UserInfoBrief.class);
            activity.startActivity(new Intent(activity, ContactInfoActivity.class).putExtra("user_info_brief", brief)
                    .putExtra("is_need_show_add", true));
        } else if (text.startsWith("http://") || text.startsWith("https://")) {
            activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", text).putExtra("title", ""));
        } else {
            ToastUtils.showShort(activity, text);
        }
    }

    /** Credentials come from the app server's STS page; no keys live in the app. */
    public OSS getOssObject(Context context) {
        String endpoint = HttpUtils.url(Consts.OSS_ENDPOINT);
        ClientConfiguration conf = new ClientConfiguration();
        // The SDK sends its requests to an IP endpoint (the stand-in) with this Host header, which must be set.
        conf.setIpWithHeader(Uri.parse(endpoint).getAuthority());
        return new OSSClient(context.getApplicationContext(), endpoint,
                new OSSAuthCredentialsProvider(HttpUtils.url(Consts.OSS_STS_PATH)), conf);
    }

    public interface OnUploaded {
        void onUploaded(String url);
    }

    /** Uploads the image as a new object of the bucket; its url goes to done on the main thread, a failure shows. */
    public void uploadImage(final Activity activity, OSS oss, Uri image, final OnUploaded done) {
        final String key = "avatar/" + UUID.randomUUID();
        oss.asyncPutObject(new PutObjectRequest(Consts.OSS_BUCKET, key, image),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // At an IP endpoint the SDK puts the object at the key alone, with no bucket in the url.
                        final String url = HttpUtils.url(Consts.OSS_ENDPOINT) + key;
                        activity.runOnUiThread(() -> done.onUploaded(url));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException e, ServiceException se) {
                        activity.runOnUiThread(() -> ToastUtils.showShort(activity, "上传失败"));
                    }
                });
    }
}
