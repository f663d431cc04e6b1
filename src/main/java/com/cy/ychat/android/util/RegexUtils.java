/*
 * Checks strings against three fixed formats; null always gives false.
 */
package com.cy.ychat.android.util;

import java.util.regex.Pattern;

public class RegexUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * A lower-case x is also accepted as the last of the 18 characters.
     */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    /**
     * The part after @ needs at least one dotted label, so a bare host name after @ fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** 11 digits starting with 13-19 */
    public static boolean isMobilePhoneNumber(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /** 15 digits, or 17 digits and a final digit or X */
    public static boolean isIdCardNumber(String text) {
        return text != null && ID_CARD.matcher(text).matches();
    }
}
