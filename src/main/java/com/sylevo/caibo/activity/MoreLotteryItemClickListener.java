/*
 * List item listener with the same effect as MoreLotteryClickListener. The tapped position and id
 * play no part; it logs an analytics event with the current lottery name and opens
 * LotteryListActivity for activity.lotteryId.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.ChineseNumber;

class MoreLotteryItemClickListener implements AdapterView.OnItemClickListener {

    final ChongQingShiShiCaiActivity activity;

    MoreLotteryItemClickListener(ChongQingShiShiCaiActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(activity.appContext,"event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryId));

        Intent intent = LotteryListActivity.newIntent(activity, activity.lotteryId, ChineseNumber.getLotteryName(activity.lotteryId), true);
        activity.startActivity(intent);
    }
}
