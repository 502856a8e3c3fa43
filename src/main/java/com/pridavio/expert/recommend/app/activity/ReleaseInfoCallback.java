/*
 * Copies today's publish counts from a release-info answer into CompetitionSchemeActivity. The
 * total goes to ccIdFilter and into the cached user record under "user_info". The JcSingle and
 * Asian counts are read only when the session's expert code array is "001".
 */
package com.pridavio.expert.recommend.app.activity;

import android.text.TextUtils;

import com.pridavio.expert.recommend.app.model.IsReleaseSchemeInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.UserSession;

// ===== Callback 类 =====

class ReleaseInfoCallback implements DataCallback<IsReleaseSchemeInfo> {
    private final CompetitionSchemeActivity activity;

    ReleaseInfoCallback(CompetitionSchemeActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(IsReleaseSchemeInfo data) { applyReleaseInfo((IsReleaseSchemeInfo) data); }

    @Override
    public void onFailed() { }

    public void applyReleaseInfo(IsReleaseSchemeInfo result) {
        if (result == null) return;
        IsReleaseSchemeInfo.IsReleaseInfo info = result.getResult();
        // The total is written to the activity and to the cached user record, so later reads of
        // "user_info" see today's number.
        activity.ccIdFilter = info.getToday_PublishNum();
        activity.userInfo.setToday_release_num(activity.ccIdFilter);
        activity.mACache.put("user_info", activity.userInfo);
        if ("001".equals(UserSession.getUserInfo(activity.mContext).getExpertCodeArray())) {
            // An empty string becomes 0; otherwise the text is parsed as an integer.
            if (TextUtils.isEmpty(info.getToday_PublishNum_JcSingle()))
                activity.bettingNum = 0;
            else
                activity.bettingNum = Integer.valueOf(info.getToday_PublishNum_JcSingle());
            if (TextUtils.isEmpty(info.getToday_PublishNum_Asian()))
                activity.asiaNum = 0;
            else
                activity.asiaNum = Integer.valueOf(info.getToday_PublishNum_Asian());
        }
    }

}
