/*
 * Every item tap, whatever its position or id, logs an analytics event tagged with the current
 * lottery name. It then opens LotteryListActivity for activity.lotteryId with the final flag true.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.ChineseNumber;

class PaiLieThreeItemClickListener implements AdapterView.OnItemClickListener {
    final PaiLieThreeActivity activity;

    PaiLieThreeItemClickListener(PaiLieThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(this.activity.appContext, "event_goucai_chakangengduo_caizhong", this.activity.getLotteryName(this.activity.lotteryId));
        this.activity.startActivity(LotteryListActivity.newIntent(this.activity, this.activity.lotteryId, ChineseNumber.getLotteryName(this.activity.lotteryId), true));
    }
}
