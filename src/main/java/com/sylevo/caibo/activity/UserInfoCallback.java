/*
 * Stores the current user's info in the fragment's manager under "user_info". A result code of
 * "9999" makes it build a local UserInfo from the name, id and token given at construction, with
 * expertCodeArray "-1" and an empty source. Any other code stores the server's result. A null
 * response or a failure stores nothing.
 */
package com.sylevo.caibo.activity;

import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;

class UserInfoCallback implements DataCallback<UserBaseInfo> {
    private final SchemeListFragment fragment;
    private final String userName;
    private final String userId;
    private final String token;

    UserInfoCallback(SchemeListFragment fragment, String userName, String userId, String token) {
        this.fragment = fragment;
        this.userName = userName;
        this.userId = userId;
        this.token = token;
    }

    public void handleUserInfo(UserBaseInfo userBaseInfo) {
        if (userBaseInfo != null){
            // getResultCode must be non-null here, since equals is called on it.
            if (userBaseInfo.getResultCode().equals("9999")){
                UserBaseInfo.UserInfo userInfo = new UserBaseInfo.UserInfo(userName, userId, token);
                userInfo.setExpertCodeArray("-1");
                userInfo.setSource("");
                fragment.manager.put("user_info", userInfo);
            }else {
                fragment.manager.put("user_info", userBaseInfo.getResult());
            }
        }
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onSuccess(UserBaseInfo o) {
        handleUserInfo((UserBaseInfo)o);
    }
}
