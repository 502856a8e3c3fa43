/*
 * Click handler bound to one RankInfo when constructed; each click passes that same entry to the
 * details activity's startUserInfo.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.LotteryDetails;

class RankInfoClickListener implements View.OnClickListener {
    private final LotteryDetailsActivity activity;

    RankInfoClickListener(LotteryDetailsActivity activity, LotteryDetails.RankInfo rankInfo) {
        this.activity = activity;
        this.rankInfo = rankInfo;
    }

    private final LotteryDetails.RankInfo rankInfo;

    @Override
    public void onClick(View v) {
        this.activity.startUserInfo(rankInfo);
    }
}
