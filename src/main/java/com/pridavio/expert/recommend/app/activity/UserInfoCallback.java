/*
 * Handles the user info response for CompetitionSchemeActivity, storing the chosen UserInfo both
 * in the activity's cache under "user_info" and in its userInfo field. A result code of "9999"
 * builds a UserInfo from the name, code and token given at construction, with expert code array
 * "-1" and an empty source. Any other code takes the server's result and, when its source is "1",
 * calls checkPublishInfo. A null response or a failure changes nothing.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;

import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;

class UserInfoCallback implements DataCallback<UserBaseInfo> {

    final CompetitionSchemeActivity activity;
    final String userName;
    final String userCode;
    final String userToken;

    UserInfoCallback(CompetitionSchemeActivity activity, String userName, String userCode, String userToken) {
        this.activity = activity;
        this.userName = userName;
        this.userCode = userCode;
        this.userToken = userToken;
    }

    public void handleUserInfo(UserBaseInfo userBaseInfo) {
        if(userBaseInfo != null) {
            if(userBaseInfo.getResultCode().equals("9999")) {
                UserBaseInfo.UserInfo userInfo = new UserBaseInfo.UserInfo(userName, userCode, userToken);
                userInfo.setExpertCodeArray("-1");
                userInfo.setSource("");
                activity.mACache.put("user_info", userInfo);
                activity.userInfo = userInfo;
            } else {
                activity.mACache.put("user_info", userBaseInfo.getResult());
                activity.userInfo = userBaseInfo.getResult();
                //check publish info
                if(!TextUtils.isEmpty(activity.userInfo.getSource())
                        && activity.userInfo.getSource().equals("1")) {
                    //检查发布信息
                    activity.checkPublishInfo();
                }
            }
        }
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess(UserBaseInfo data) {
        handleUserInfo((UserBaseInfo) data);
    }
}
