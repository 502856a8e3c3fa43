/*
 * On click, records an analytics event tagged with the lottery name and then opens
 * LotteryListActivity for the activity's lotteryId.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;

import com.sylevo.betting.ChineseNumber;

class SevenStartMoreClickListener implements View.OnClickListener {
    private final LotterySevenStartActivity activity;

    SevenStartMoreClickListener(LotterySevenStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The event value comes from the activity's own getLotteryName, while the list title below
        // comes from ChineseNumber.getLotteryName; both are keyed by the same lotteryId.
        MobclickAgent.onEvent(this.activity.appContext, "event_goucai_chakangengduo_caizhong", this.activity.getLotteryName(this.activity.lotteryId));
        // Starts LotteryListActivity for lotteryType with a ChineseNumber.getLotteryName title and flag
        // true; SevenStartMoreItemClickListener does the same.
        Intent intent = LotteryListActivity.newIntent(this.activity, this.activity.lotteryId,
                ChineseNumber.getLotteryName(this.activity.lotteryId), true);
        this.activity.startActivity(intent);
    }
}
