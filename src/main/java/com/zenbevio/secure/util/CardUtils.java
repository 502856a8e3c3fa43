package com.zenbevio.secure.util;

import android.app.Dialog;

/**
 * Small helpers for dialogs and card/phone display.
 */
public class CardUtils {

    /** Dismisses a dialog that exists and shows. */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Digits in groups of four: "6222021234567890" becomes "6222 0212 3456 7890". */
    public static String formatCardNo(String cardNo) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cardNo.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(cardNo.charAt(i));
        }
        return sb.toString();
    }

    /** Only the last four digits show: "6222021234567890" becomes "**** **** **** 7890". */
    public static String maskCardNo(String cardNo) {
        if (cardNo.length() <= 4) {
            return cardNo;
        }
        return "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /** The middle four digits of an 11-digit number hidden: "13812345678" becomes "138****5678". */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
