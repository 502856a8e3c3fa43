package com.zenbevio.secure.util;

import com.zenbevio.secure.model.AuthInfo;
import com.zenbevio.secure.model.BankCard;

import java.util.Calendar;
import java.util.List;

/**
 * Rules on cards: usability of bound cards, and the checks of the bind form.
 */
public class BankCardChecker {

    /** A credit card whose MMyy expiry month has passed. */
    public static boolean isExpired(BankCard card) {
        String v = card.validDate;
        if (!"1".equals(card.cardType) || v == null || v.length() != 4) {
            return false;
        }
        try {
            int month = Integer.parseInt(v.substring(0, 2));
            int year = 2000 + Integer.parseInt(v.substring(2));
            Calendar now = Calendar.getInstance();
            int nowYear = now.get(Calendar.YEAR);
            int nowMonth = now.get(Calendar.MONTH) + 1;
            return year < nowYear || (year == nowYear && month < nowMonth);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isSuspended(List<String> suspendedBanks, BankCard card) {
        return suspendedBanks != null && suspendedBanks.contains(card.bankCode);
    }

    public static boolean isSuspended(AuthInfo info, BankCard card) {
        return info != null && isSuspended(info.suspendedBanks, card);
    }

    /** A card the gateway marks unusable (status other than "0") or that has expired. */
    public static boolean isDisabled(BankCard card) {
        return !"0".equals(card.status) || isExpired(card);
    }

    /** A card of a type the order does not take, or of a suspended bank. */
    public static boolean isExcluded(AuthInfo info, BankCard card) {
        if (info == null) {
            return false;
        }
        boolean typeRefused = !CardUtils.isEmpty(info.cardTypeLimit)
                && !info.cardTypeLimit.equals("1".equals(card.cardType) ? "1" : "0");
        return typeRefused || isSuspended(info, card);
    }

    /** 16 to 19 digits passing the Luhn check. */
    public static boolean isValidCardNo(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int d = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final String ID_CHECK_CODES = "10X98765432";

    /** An 18-character resident ID: 17 digits, a valid birth date and the right check character. */
    public static boolean isValidIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        if (year < 1900 || month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    /** An 11-digit mobile number starting with 1. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
