/*
 * Treats the user as signed in when UserSession has a cached UserInfo with a non-empty
 * expertsname.
 */
package com.pridavio.expert.recommend.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.pridavio.expert.recommend.app.model.UserBaseInfo;

public class UserAuth {

    /**
     * True when a signed-in user is cached.
     */
    public static boolean isAuthenticated(Context context) {
        UserBaseInfo.UserInfo user = UserSession.getUserInfo(context);
        // UserInfo names start as "", so a cached object whose name was never set counts as signed
        // out.
        return user != null && !TextUtils.isEmpty(user.getExpertsname());
    }
}
