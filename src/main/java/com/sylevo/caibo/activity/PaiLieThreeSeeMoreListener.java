/*
 * Click handler for a see-more view. It logs the same analytics event as
 * PaiLieThreeItemClickListener with the current lottery name, then opens LotteryListActivity for
 * activity.lotteryId with the final flag true.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.view.View;

import com.sylevo.betting.ChineseNumber;

class PaiLieThreeSeeMoreListener implements View.OnClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeSeeMoreListener(PaiLieThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(this.activity.appContext, "event_goucai_chakangengduo_caizhong", this.activity.getLotteryName(this.activity.lotteryId));
        this.activity.startActivity(LotteryListActivity.newIntent(this.activity, this.activity.lotteryId, ChineseNumber.getLotteryName(this.activity.lotteryId), true));
    }
}
