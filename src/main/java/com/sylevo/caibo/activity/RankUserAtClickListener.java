/*
 * Click handler holding one RankInfo. Each click passes that entry's userName, nickName and userId
 * to getAtTADialog on the details activity.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.db.LotteryDetails;

class RankUserAtClickListener implements View.OnClickListener {
    private final LotteryDetailsActivity activity;

    RankUserAtClickListener(LotteryDetailsActivity activity, LotteryDetails.RankInfo rankInfo) {
        this.activity = activity;
        this.rankInfo = rankInfo;
    }

    private final LotteryDetails.RankInfo rankInfo;

    @Override
    public void onClick(final View v) {
        this.activity.getAtTADialog(rankInfo.userName, rankInfo.nickName, rankInfo.userId);
    }
}
