/*
 * Opens the betting panel on the expert detail screen for a logged-in user and otherwise sends the
 * user to the login screen.
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;
import android.view.View;

import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.util.UserSession;

import de.greenrobot.event.EventBus;

class ProfessorDetailBetListener implements View.OnClickListener {
    final ProfessorDetailActivity activity;

    ProfessorDetailBetListener(ProfessorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserBaseInfo.UserInfo info = UserSession.getUserInfo(activity.mContext);
        // A user counts as logged in only when user info exists and its expertsname is non-empty.
        // The "isInstalled" string event is posted to the default EventBus before the panel shows.
        if (info != null && !TextUtils.isEmpty(info.getExpertsname())) {
            EventBus.getDefault().post("isInstalled");
            activity.bettingLayoutHelper.show();
        } else {
            UserSession.navigateToLogin(activity.mActivity);
        }
    }
}
