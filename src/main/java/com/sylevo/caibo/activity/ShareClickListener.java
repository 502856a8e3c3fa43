/*
 * On click, logs a Umeng analytics event with a fixed label, then asks the activity to share the
 * match, passing whether it is open for betting and the current play type.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.data.model.BallSelectionManager;

class ShareClickListener implements View.OnClickListener {
    final JingcaiZuQiuExpandableAdapter adapter;
    final BallSelectionManager match;

    ShareClickListener(JingcaiZuQiuExpandableAdapter jingcaiZuQiuExpandableAdapter, BallSelectionManager ballSelectionManager) {
        this.adapter = jingcaiZuQiuExpandableAdapter;
        this.match = ballSelectionManager;
    }

    @Override
    public void onClick(View v) {
        // The event is recorded before shareMatch runs, so it is counted even if sharing then
        // throws.
        MobclickAgent.onEvent(this.adapter.activity.context, "event_goucai_xidan_bangfangyuce", "竞彩足球");
        this.adapter.activity.shareMatch(this.match, this.match.isOpenForBetting(), this.adapter.activity.getPlayType());
    }
}
