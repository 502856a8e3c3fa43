package com.pridavio.expert.recommend.app.util2;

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
