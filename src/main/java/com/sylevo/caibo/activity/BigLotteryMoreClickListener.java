/*
 * Handles the more button the same way BigLotteryItemClickListener handles a list row: it logs the
 * same analytics event with the current lottery's name and opens LotteryListActivity for
 * lotteryId.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;

import com.sylevo.betting.ChineseNumber;

/**
 * 大乐透更多按钮监听器
 */
class BigLotteryMoreClickListener implements View.OnClickListener {

    final GCBigLotteryActivity activity;

    BigLotteryMoreClickListener(GCBigLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity.appContext,
                "event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryId));
        Intent intent = LotteryListActivity.newIntent(activity, activity.lotteryId,
                ChineseNumber.getLotteryName(activity.lotteryId), true);
        activity.startActivity(intent);
    }

}
