/*
 * Toggles following of the shown expert. A user missing from the cached "user_info" entry, or one
 * without an expert name, is sent to login; otherwise isFocused picks unfollow or follow.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;

import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.util.UserSession;

class FocusClickListener implements android.view.View.OnClickListener {
    private final FigureDetailActivity activity;

    FocusClickListener(FigureDetailActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.view.View v) {
        /**
		 * 判断是登录
		 */
        // 使用缓存获取用户登录认证信息
        UserBaseInfo.UserInfo user = (UserBaseInfo.UserInfo) activity.mACache.getAsObject("user_info");
        if (user == null || TextUtils.isEmpty(user.getExpertsname())) {
            UserSession.navigateToLogin(activity);
        } else {
            // The focus callbacks change isFocused only on a "0000" answer, so a click after a
            // failed request repeats the same action.
            if (activity.isFocused) {
                activity.cancelFocusExpert();
            } else {
                activity.focusExpert();
            }
        }
    }
}
