/*
 * Groups image helpers: Glide loading of avatars, and drawing a QR code into a Bitmap with ZXing.
 */
package com.cy.ychat.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cy.ychat.android.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public class BitmapUtils {

    /** Loads an avatar url; the default avatar shows while loading and when there is none. */
    public static void displayAvatar(Context context, String url, ImageView view) {
        // The application context ties the load to the app's lifetime rather than to an
        // activity's, so leaving the screen does not cancel it.
        Glide.with(context.getApplicationContext())
                .load(url)
                .dontAnimate()
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(view);
    }

    public static void displayGroupAvatar(Context context, String url, ImageView view) {
        // Group avatars use the same request, including the default avatar as fallback.
        displayAvatar(context, url, view);
    }

    /** A black-on-white QR code of the text, size x size pixels. */
    public static Bitmap createQRCode(String text, int size) {
        try {
            // The UTF-8 hint lets non-ASCII text such as Chinese encode as intended.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // BitMatrix is indexed by (x, y) while the array is row-major, so pixel (x, y)
                    // goes to y*size + x; for size 200 the array holds 40000 ints.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Text that cannot be encoded becomes an unchecked exception, so callers need no try
            // block.
            throw new IllegalArgumentException(e);
        }
    }
}
