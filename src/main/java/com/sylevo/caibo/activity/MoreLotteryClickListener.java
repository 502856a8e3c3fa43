/*
 * Click listener that logs an analytics event carrying the current lottery's name. It then opens
 * LotteryListActivity for activity.lotteryId, passing the ChineseNumber name and the flag true.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;

import com.sylevo.betting.ChineseNumber;

class MoreLotteryClickListener implements View.OnClickListener {

    final ChongQingShiShiCaiActivity activity;

    MoreLotteryClickListener(ChongQingShiShiCaiActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(activity.appContext,"event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryId));

        Intent intent = LotteryListActivity.newIntent(activity, activity.lotteryId, ChineseNumber.getLotteryName(activity.lotteryId), true);
        activity.startActivity(intent);
    }
}
