// Stand-in for the Umeng share SDK (not served by any registry): a thumbnail given as a
// drawable resource; it only keeps the context and resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final Context context;
    final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
