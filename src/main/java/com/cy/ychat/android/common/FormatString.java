package com.cy.ychat.android.common;

import java.math.BigDecimal;

/**
 * Masks accounts for display and formats money.
 */
public class FormatString {

    /** 13812345678 -> 138****5678 */
    public static String hidePhoneNumber(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** abcdef@qq.com -> abc****@qq.com, ab@qq.com -> a****@qq.com */
    public static String hideEmail(String email) {
        int at = email.indexOf('@');
        return email.substring(0, at > 3 ? 3 : 1) + "****" + email.substring(at);
    }

    /** Keeps the first and the last character: 张三 -> 张*, abcdef -> a****f; null or "" -> "" */
    public static String hideAccount(String account) {
        if (account == null || account.isEmpty()) {
            return "";
        }
        int n = account.length();
        if (n <= 2) {
            return account.charAt(0) + (n == 2 ? "*" : "");
        }
        StringBuilder sb = new StringBuilder().append(account.charAt(0));
        for (int i = 1; i < n - 1; i++) {
            sb.append('*');
        }
        return sb.append(account.charAt(n - 1)).toString();
    }

    /**
     * A card number by its last four: "1234567890123456" -> "**** **** **** 3456". It must have at
     * least four characters, or substring throws, and a null one throws too.
     */
    public static String hideCardNumber(String acctno) {
        return "**** **** **** " + acctno.substring(acctno.length() - 4);
    }

    /** The server sends money in fen: 1234 -> "12.34" */
    public static String formatMoney(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
