/*
 * Version answer for AppManager.checkUpdate: only a versionCode strictly above the installed one
 * offers downloadUrl, and equal or lower counts as latest.
 */
package com.cy.ychat.android.pojo;

public class ResultUpdate extends ResultBase<ResultUpdate.Data> {

    public static class Data {
        private int versionCode;
        private String versionName;
        private String downloadUrl;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
