/*
 * Reads the label through getApplicationLabel, and the version fields through getPackageInfo for
 * the app's own package.
 */
package com.cy.ychat.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's label and version, as the package manager has them from the manifest.
 */
public class SystemUtils {

    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm.getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static String getAppVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public static int getAppVersionCode(Context context) {
        // versionName, used above, can be null when the manifest sets none.
        return packageInfo(context).versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed while it runs, so this wraps a case not
            // expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
