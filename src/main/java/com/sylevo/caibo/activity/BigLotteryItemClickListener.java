/*
 * Handles a tap on any row of the more-lotteries list: it logs an analytics event carrying the
 * current lottery's name, then starts LotteryListActivity for the same lotteryId. The clicked
 * position and id are not read, so every row opens the same screen.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.ChineseNumber;

/**
 * 大乐透投注界面更多彩种列表项监听器
 */
class BigLotteryItemClickListener implements AdapterView.OnItemClickListener {

    final GCBigLotteryActivity activity;

    BigLotteryItemClickListener(GCBigLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(activity.appContext,
                "event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryId));
        Intent intent = LotteryListActivity.newIntent(activity, activity.lotteryId,
                ChineseNumber.getLotteryName(activity.lotteryId), true);
        activity.startActivity(intent);
    }

}
