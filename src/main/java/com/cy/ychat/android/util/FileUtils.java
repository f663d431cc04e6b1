/*
 * Turns a string into its MD5 digest, written as hex.
 */
package com.cy.ychat.android.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {

    /** Lower-case hex MD5 of the UTF-8 bytes: MD5("123456") = "e10adc3949ba59abbe56e057f20f883e" */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask makes each signed byte 0..255, and %02x pads it to two digits: byte 10
                // gives "0a" and byte -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
