/*
 * Wraps MaterialDialog.Builder for a blocking progress dialog and a confirm dialog, with each
 * shorter overload filling in defaults for the fuller one.
 */
package com.cy.ychat.android.view;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The app's dialogs; the caller shows them.
 */
public class CustomDialog {

    public static MaterialDialog loading(Context context) {
        return loading(context, "加载中...");
    }

    public static MaterialDialog loading(Context context, String text) {
        return new MaterialDialog.Builder(context)
                .content(text)
                .progress(true, 0)
                .cancelable(false)
                .build();
    }

    public static MaterialDialog alert(Context context, String text, MaterialDialog.SingleButtonCallback callback) {
        // The default button texts are the Chinese for OK and cancel.
        return alert(context, text, "确定", "取消", callback);
    }

    public static MaterialDialog alert(Context context, String text, String positive, MaterialDialog.SingleButtonCallback callback) {
        return alert(context, text, positive, null, callback);
    }

    public static MaterialDialog alert(Context context, String text, String positive, String negative,
                                       MaterialDialog.SingleButtonCallback callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .content(text)
                .positiveText(positive);
        // A null negative text leaves the dialog with one button.
        if (negative != null) {
            builder.negativeText(negative);
        }
        if (callback != null) {
            // Only the positive button runs a callback; the negative one just closes the dialog.
            builder.onPositive(callback);
        }
        return builder.build();
    }
}
