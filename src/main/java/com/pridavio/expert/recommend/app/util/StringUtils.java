/*
 * Runs two regex replacements over non-empty text; null and "" are returned as given.
 */
package com.pridavio.expert.recommend.app.util;

import android.text.TextUtils;

public class StringUtils {
    public static String clean(String str) {
        if(!TextUtils.isEmpty(str)) {
            str = str.replaceAll("", "");
            str = str.replaceAll("", "");
        }
        return str;
    }
}
