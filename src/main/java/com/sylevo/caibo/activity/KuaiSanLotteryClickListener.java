package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;

import com.sylevo.betting.ChineseNumber;

/**
 * A click logs an analytics event tagged with the current lottery's name. It then opens
 * LotteryListActivity for the same lottery id, passing the name from ChineseNumber and true.
 */
class KuaiSanLotteryClickListener implements View.OnClickListener {
    final KuaiSanActivity activity;

    KuaiSanLotteryClickListener(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity.appContext, "event_goucai_chakangengduo_caizhong",
                activity.getLotteryName(activity.lotteryId));
        Intent i = LotteryListActivity.newIntent(activity, activity.lotteryId,
                ChineseNumber.getLotteryName(activity.lotteryId), true);
        activity.startActivity(i);
    }
}
