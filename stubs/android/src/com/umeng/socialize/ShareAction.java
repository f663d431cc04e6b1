// Stand-in for the Umeng share SDK (not served by any registry): shares a web page as plain
// text through the WeChat app (com.tencent.mm) with an ACTION_SEND intent.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static final String WECHAT = "com.tencent.mm";
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * This stub uses the platform only in callbacks, always sends plain text to WeChat, and calls
     * onResult once the intent starts, whereas the Umeng SDK routes by platform and reports when
     * the share ends.
     */
    public void share() {
        if (listener != null) listener.onStart(platform);
        boolean started;
        try {
            activity.getPackageManager().getPackageInfo(WECHAT, 0);
            String title = web == null ? "" : text(web.getTitle());
            String body = web == null ? "" : title + "\n" + text(web.getDescription()) + "\n" + text(web.getUrl());
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .setPackage(WECHAT)
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, body);
            activity.startActivity(intent);
            started = true;
        } catch (Exception e) {
            started = false;
        }
        if (listener == null) return;
        if (started) {
            listener.onResult(platform);
        } else {
            listener.onError(platform, new Throwable("未安装微信"));
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
