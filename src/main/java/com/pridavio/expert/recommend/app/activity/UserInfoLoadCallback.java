/*
 * Callback for a user info request made for IndexActivity. It writes the user info into the
 * activity's mACache under "user_info" and then refreshes activity.userInfo through
 * UserSession.getUserInfo. expertName, given at construction, is used only when the local fallback
 * entry is built.
 */
package com.pridavio.expert.recommend.app.activity;

import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.UserSession;

class UserInfoLoadCallback implements DataCallback<UserBaseInfo> {

    final IndexActivity activity;
    final String expertName;

    UserInfoLoadCallback(IndexActivity actv, String s) {
        activity = actv;
        expertName = s;
    }

    /**
     * onSuccess forwards here.
     */
    public void handleUserInfo(UserBaseInfo object) {
        // A null result changes nothing, so the cache entry and activity.userInfo keep their
        // earlier values. onFailed is empty and has the same effect.
        if (null != object) {
            // Result code "9999" caches a local UserBaseInfo.UserInfo built from expertName, nickName and
            // iconUrl, with expert codes "-1" and an empty source. Any other code caches the
            // server result.
            if (object.getResultCode().equals("9999")) {
                UserBaseInfo.UserInfo userInfo = new UserBaseInfo.UserInfo(
                        expertName,
                        activity.nickName,
                        activity.iconUrl);
                userInfo.setExpertCodeArray("-1");
                userInfo.setSource("");
                activity.mACache.put("user_info", userInfo);
            } else {
                activity.mACache.put("user_info",
                        object.getResult());
            }
            // Runs only after one of the two puts above.
            activity.userInfo = UserSession.getUserInfo(activity);
        }
    }

    @Override
    public void onSuccess(UserBaseInfo object) {
        handleUserInfo((UserBaseInfo)object);
    }

    @Override
    public void onFailed() {

    }

}
