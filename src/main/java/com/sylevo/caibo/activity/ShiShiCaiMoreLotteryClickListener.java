/*
 * On click, logs an analytics event labelled with the current lottery's name, then opens
 * LotteryListActivity for activity.lotteryId.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;

import com.sylevo.betting.ChineseNumber;

/**
 * 更多彩种
 */
class ShiShiCaiMoreLotteryClickListener implements View.OnClickListener {
    final ShiShiCaiActivity activity;

    ShiShiCaiMoreLotteryClickListener(ShiShiCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The event label comes from activity.getLotteryName, while the intent title comes from
        // ChineseNumber.getLotteryName; the two names are looked up separately.
        MobclickAgent.onEvent(activity.appContext, "event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryId));

        Intent intent = LotteryListActivity.newIntent(activity, activity.lotteryId, ChineseNumber.getLotteryName(activity.lotteryId), true);
        activity.startActivity(intent);
    }
}
