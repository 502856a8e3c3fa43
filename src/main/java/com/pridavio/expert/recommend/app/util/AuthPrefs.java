/*
 * Reads one stored boolean flag from a named shared-preferences file.
 */
package com.pridavio.expert.recommend.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthPrefs {
    public static boolean isAuthenticated(Context context) {
        SharedPreferences perfs = context.getSharedPreferences("com.sylevo.caibo.setting",
                Context.MODE_APPEND);
        // Returns true when the key has never been stored.
        return perfs.getBoolean("autheniction", true);
    }
}
