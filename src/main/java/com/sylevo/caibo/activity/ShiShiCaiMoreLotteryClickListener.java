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
    public void onClick(View arg0) {

        MobclickAgent.onEvent(activity.appContext, "event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryCode));

        // Same event and destination as ShiShiCaiMoreLotteryItemClickListener; keep the two in
        // step.
        Intent intent = LotteryListActivity.buildIntent(activity, activity.lotteryCode, ChineseNumber.getLotteryName(activity.lotteryCode), true);
        activity.startActivity(intent);
    }
}
