package com.sylevo.cp365.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;

/**
 * Device id and list helpers of the cp365 screens.
 */
public class CryptoUtil {

    /** The phone's IMEI, or "" when it can't be read (no permission, no telephony). */
    public static String getImei(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Splits a comma list such as "001,002,113" into its entries. */
    public static List<String> parseList(String list) {
        return Arrays.asList(list.split(","));
    }
}
