/*
 * Does the same as FuCai3DItemClickListener, but for a plain button click: it logs the Umeng event
 * with the lottery name and opens LotteryListActivity.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.view.View;

import com.sylevo.betting.ChineseNumber;

class FuCai3DMoreClickListener implements View.OnClickListener
{
    final FuCai3DActivity activity;
    
    FuCai3DMoreClickListener(final FuCai3DActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        // The event is logged before the new screen starts, with the name from the activity's
        // getLotteryName.
        MobclickAgent.onEvent(this.activity.appContext, "event_goucai_chakangengduo_caizhong", this.activity.getLotteryName(this.activity.lotteryId));
        this.activity.startActivity(LotteryListActivity.newIntent(this.activity, this.activity.lotteryId, ChineseNumber.getLotteryName(this.activity.lotteryId), true));
    }
}
