/*
 * Item-click counterpart of SevenStartMoreClickListener. Any row, whatever its position or id,
 * records the same analytics event and opens LotteryListActivity for the activity's lotteryId.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.ChineseNumber;

class SevenStartMoreItemClickListener implements AdapterView.OnItemClickListener {
    private final LotterySevenStartActivity activity;

    SevenStartMoreItemClickListener(LotterySevenStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(this.activity.appContext, "event_goucai_chakangengduo_caizhong", this.activity.getLotteryName(this.activity.lotteryId));
        // The ChineseNumber title and the true flag match SevenStartMoreClickListener, so both
        // entry points open the same list.
        Intent intent = LotteryListActivity.newIntent(this.activity, this.activity.lotteryId,
                ChineseNumber.getLotteryName(this.activity.lotteryId), true);
        this.activity.startActivity(intent);
    }
}
