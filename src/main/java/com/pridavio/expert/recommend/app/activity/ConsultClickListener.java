/*
 * Opens the consult view in FigureDetailActivity for a user with a stored expert name, and
 * otherwise sends them to login.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;

import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.util.UserSession;

class ConsultClickListener implements android.view.View.OnClickListener {
    private final FigureDetailActivity activity;

    ConsultClickListener(FigureDetailActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.view.View v) {
        UserBaseInfo.UserInfo userInfo = UserSession.getUserInfo(activity.mContext);
        if (userInfo == null || TextUtils.isEmpty(userInfo.getExpertsname())) {
            UserSession.navigateToLogin(activity.mActivity);
        } else {
            // Posts the plain string "isInstalled" on the default EventBus, reaching subscribers
            // that take a String event, before numberDetailView is shown.
            de.greenrobot.event.EventBus.getDefault().post("isInstalled");
            activity.numberDetailView.show();
        }
    }
}
