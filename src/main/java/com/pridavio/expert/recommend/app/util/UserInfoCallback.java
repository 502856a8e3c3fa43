/*
 * Handles the expert-info response requested after login. It caches either a fallback user built
 * from the login values or the server's result under "user_info", then notifies the listeners held
 * in UserSession.
 */
package com.pridavio.expert.recommend.app.util;

import com.pridavio.expert.recommend.app.listener.UserInfoListener;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;

import cache.disk.store.DataCache;

final class UserInfoCallback implements DataCallback<UserBaseInfo> {
    final String userId;
    final String nickName;
    final String iconUrl;
    final DataCache mACache;

    UserInfoCallback(String userId, String nickName, String iconUrl, DataCache mACache) {
        this.userId = userId;
        this.nickName = nickName;
        this.iconUrl = iconUrl;
        this.mACache = mACache;
    }

    @Override
    public void onSuccess(UserBaseInfo result) {
        handleUserInfo(result);
    }

    /**
     * Failure leaves the basic user info already cached by saveUserInfo in place and notifies no
     * one.
     */
    @Override
    public void onFailed() {
    }

    public void handleUserInfo(UserBaseInfo userBaseInfo) {

        if (userBaseInfo != null) {
            Logger.info("userBaseInfo = " + userBaseInfo.toString());
            // For result code 9999 the server result is ignored, and a user with the login id,
            // name and icon and expert code "-1" is cached instead.
            if (userBaseInfo.getResultCode().equals("9999")) {
                UserBaseInfo.UserInfo ui = new UserBaseInfo.UserInfo(userId,
                        nickName, iconUrl);
                ui.setExpertCodeArray("-1");
                ui.setSource("");
                mACache.put("user_info", ui);
            } else {
                mACache.put("user_info", userBaseInfo.getResult());
            }

            // Listeners are told only after the cache has been updated, so any that read
            // "user_info" see the new value. A null response updates nothing and notifies no one.
            if (UserSession.listeners != null) {
                for (UserInfoListener listener : UserSession.listeners) {
                    listener.onUserInfochanged();
                }
            }
        }
    }
}
