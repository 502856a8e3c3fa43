/*
 * Reads how many plans the expert has already published today and stores the counts on
 * SchemeDetailsActivity. It then asks the activity to load the plan for its current lotteryType.
 * SchemeAthleticsDetailCallback compares these counts, releaseNumBet and releaseNumAsia, against 3
 * when it decides whether to offer editing.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.text.TextUtils;

import com.pridavio.expert.recommend.app.model.IsReleaseSchemeInfo;
import com.pridavio.expert.recommend.app.util.DataCallback;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.UserSession;

class IsReleaseSchemeCallback implements DataCallback<IsReleaseSchemeInfo> {
    final SchemeDetailsActivity owner;

    IsReleaseSchemeCallback(SchemeDetailsActivity owner) {
        this.owner = owner;
    }

    public void handleReleaseInfo(IsReleaseSchemeInfo releaseInfo) {
        if (releaseInfo != null) {
            IsReleaseSchemeInfo.IsReleaseInfo release = releaseInfo
                    .getResult();
            Context context = owner.mContext;
            // Counts are refreshed only when the signed-in user's expert code equals "001".
            // Otherwise the owner keeps whatever counts it already held.
            if ("001".equals(UserSession.getUserInfo(context).getExpertCodeArray())) {
                // A null or empty count becomes 0. A non-numeric string makes Integer.valueOf
                // throw NumberFormatException.
                if (TextUtils.isEmpty(release.getToday_PublishNum_JcSingle())) {
                    owner.releaseNumBet = 0;
                } else {
                    owner.releaseNumBet = Integer.valueOf(release
                            .getToday_PublishNum_JcSingle());
                }

                if (TextUtils.isEmpty(release.getToday_PublishNum_Asian())) {
                    owner.releaseNumAsia = 0;
                } else {
                    owner.releaseNumAsia = Integer.valueOf(release
                            .getToday_PublishNum_Asian());
                }
                Logger.info("releaseNumBet = " + owner.releaseNumBet
                        + ",releaseNumAsia = " + owner.releaseNumAsia);
            }

            // This runs after the counts are set, so whatever the load triggers sees the new
            // values. A null reply skips the load entirely.
            owner.loadPlanByType(owner.lotteryType);// 初始化投注信息
        }
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onSuccess(IsReleaseSchemeInfo o) {
        IsReleaseSchemeInfo releaseInfo = (IsReleaseSchemeInfo) o;
        handleReleaseInfo(releaseInfo);
    }
}
