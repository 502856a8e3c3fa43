/*
 * Keeps the logged-in user's info in the disk cache under "user_info". saveUserInfo takes the id,
 * icon and nickname from a login result Intent, caches a basic record at once and, when there is
 * an id, asks the API for expert info. UserInfoCallback then replaces that record and notifies the
 * listeners in the shared static list. The class also starts the login screen, clears the stored
 * user and reads the app version name.
 */
package com.pridavio.expert.recommend.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.pridavio.expert.recommend.app.listener.UserInfoListener;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.network.ApiClient;

import cache.disk.store.DataCache;

import java.util.ArrayList;
import java.util.HashMap;

public class UserSession {

    /**
     * Shared with UserInfoCallback. It is set only by the three-argument saveUserInfo and keeps
     * its last value across later calls.
     */
    static ArrayList<UserInfoListener> listeners;

    /**
     * Returns whatever the cache holds under the key, cast to UserInfo.
     */
    public static UserBaseInfo.UserInfo getUserInfo(Context context) {
        DataCache mACache = DataCache.get(context);
        return (UserBaseInfo.UserInfo) mACache.getAsObject("user_info");
    }

    public static void navigateToLogin(Activity act) {
        Intent intent = null;
        try {
            // The login screen is looked up by class name at run time. The caller's
            // onActivityResult must match request code 51 to receive the result that is passed to
            // saveUserInfo.
            intent = new Intent(act,Class.forName("com.sylevo.cp365.ui.activity.LoginActivity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        act.startActivityForResult(intent, 51);
    }


    /**
     * Does the same as the three-argument overload but leaves the listener list unchanged, so
     * listeners registered earlier are still notified.
     */
    public static void saveUserInfo(Context context, Intent data) {
        Logger.info("saveUserInfo运行了");
        if (data != null) {
            DataCache mACache = DataCache.get(context);
            String userId = "";
            String iconUrl = "";
            String nickName = "";

            // Each extra falls back to an empty string when absent, so the cached record never
            // holds null from a missing key.
            if (data.hasExtra("USERID")) {
                userId = data.getStringExtra("USERID");
            }
            if (data.hasExtra("ICONURL")) {
                iconUrl = data.getStringExtra("ICONURL");
            }
            if (data.hasExtra("NICKNAME")) {
                nickName = data.getStringExtra("NICKNAME");
            }

            // The basic record is cached before the network request, so getUserInfo has data even
            // if the request fails.
            mACache.put("user_info", new UserBaseInfo.UserInfo(userId, nickName, iconUrl));

            // Without a user id no expert lookup is made and the basic record stays as is.
            if (!TextUtils.isEmpty(userId)) {
                requestExpertInfo(context, mACache, userId, nickName, iconUrl);
            }

            Logger.info("userId = " + userId);
            Logger.info("iconUrl = " + iconUrl);
            Logger.info("nickName = " + nickName);
        } else {
            Logger.info("data == null");
        }
    }

    public static void saveUserInfo(Context context, Intent data, ArrayList<UserInfoListener> list) {
        Logger.info("saveUserInfo运行了");
        if (data != null) {

            // A null list keeps the previously registered listeners, not clearing them.
            if (list != null) {
                listeners = list;
            }

            DataCache mACache = DataCache.get(context);
            String userId = "";
            String iconUrl = "";
            String nickName = "";

            if (data.hasExtra("USERID")) {
                userId = data.getStringExtra("USERID");
            }
            if (data.hasExtra("ICONURL")) {
                iconUrl = data.getStringExtra("ICONURL");
            }
            if (data.hasExtra("NICKNAME")) {
                nickName = data.getStringExtra("NICKNAME");
            }

            mACache.put("user_info", new UserBaseInfo.UserInfo(userId, nickName, iconUrl));

            if (!TextUtils.isEmpty(userId)) {
                requestExpertInfo(context, mACache, userId, nickName, iconUrl);
            }

            Logger.info("userId = " + userId);
            Logger.info("iconUrl = " + iconUrl);
            Logger.info("nickName = " + nickName);
        } else {
            Logger.info("data == null");
        }
    }

    /**
     * Sends the user id as the "expertsName" parameter. The callback receives the login values so
     * it can build a fallback record.
     */
    private static  void requestExpertInfo(Context context, DataCache mACache, String userId, String nickName, String iconUrl) {
        HashMap<String,Object> param = new HashMap<>();
        param.put("expertsName", userId);

        ApiClient client = new ApiClient(context);
        client.requestData("expertService,getExpertBaseInfo",
                param,
                new UserInfoCallback(userId, nickName, iconUrl, mACache));
    }

    public static void clearUserInfo(Context context) {
        DataCache mACache = DataCache.get(context);
        // Removes only the cached user entry. The listener list is untouched.
        mACache.remove("user_info");
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);

            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Returns an empty string when the package info cannot be found.
        return versionName;
    }



}
