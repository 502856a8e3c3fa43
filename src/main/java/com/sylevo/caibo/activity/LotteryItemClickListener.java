/*
 * On any item click, logs a Umeng event tagged with the current lottery's name and then opens
 * LotteryListActivity for this activity's lotteryId. The title comes from
 * ChineseNumber.getLotteryName and the last argument is true. The clicked position and id are
 * ignored, so every item leads to the same screen.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.betting.ChineseNumber;

class LotteryItemClickListener implements AdapterView.OnItemClickListener {
    final HappyTenActivity activity;

    LotteryItemClickListener(HappyTenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MobclickAgent.onEvent(this.activity.appContext, "event_goucai_chakangengduo_caizhong", this.activity.getLotteryName(this.activity.lotteryId));
        this.activity.startActivity(
                LotteryListActivity.newIntent(this.activity,
                        this.activity.lotteryId,
                        ChineseNumber.getLotteryName(this.activity.lotteryId),
                        true
                )
        );
    }
}
