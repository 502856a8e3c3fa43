package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.ChineseNumber;

/**
 * Any item click logs the same analytics event and opens LotteryListActivity for the current
 * lottery. The clicked position and id are ignored, so every row leads to the same screen.
 */
class KuaiSanLotteryItemClickListener implements AdapterView.OnItemClickListener {
    final KuaiSanActivity activity;

    KuaiSanLotteryItemClickListener(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(activity.appContext, "event_goucai_chakangengduo_caizhong",
                activity.getLotteryName(activity.lotteryId));
        Intent i = LotteryListActivity.newIntent(activity, activity.lotteryId,
                ChineseNumber.getLotteryName(activity.lotteryId), true);
        activity.startActivity(i);
    }
}
