/*
 * Ignores which item was tapped. Each tap logs the Umeng event with the current lottery's name
 * from getLotteryName. It then opens LotteryListActivity for that lotteryId, with the title from
 * ChineseNumber.getLotteryName and true as the last argument.
 */
package com.sylevo.caibo.activity;


import com.umeng.analytics.MobclickAgent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.ChineseNumber;

class FuCai3DItemClickListener implements AdapterView.OnItemClickListener
{
    final FuCai3DActivity activity;
    
    FuCai3DItemClickListener(final FuCai3DActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        MobclickAgent.onEvent(this.activity.appContext, "event_goucai_chakangengduo_caizhong", this.activity.getLotteryName(this.activity.lotteryId));
        this.activity.startActivity(LotteryListActivity.newIntent(this.activity, this.activity.lotteryId, ChineseNumber.getLotteryName(this.activity.lotteryId), true));
    }
}
