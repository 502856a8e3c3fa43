/*
 * Item-click counterpart of the "more lottery" button. Whichever row is tapped, it logs the same
 * analytics event and opens LotteryListActivity for the activity's current lotteryId, and it never
 * reads position or id.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.ChineseNumber;

/**
 * 选择彩种
 */
class ShiShiCaiMoreLotteryItemClickListener implements AdapterView.OnItemClickListener {
    final ShiShiCaiActivity activity;

    ShiShiCaiMoreLotteryItemClickListener(ShiShiCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The event key and label match the button listener's, so analytics cannot tell the two
        // entry points apart.
        MobclickAgent.onEvent(activity.appContext, "event_goucai_chakangengduo_caizhong", activity.getLotteryName(activity.lotteryId));

        Intent intent = LotteryListActivity.newIntent(activity, activity.lotteryId, ChineseNumber.getLotteryName(activity.lotteryId), true);
        activity.startActivity(intent);
    }
}
