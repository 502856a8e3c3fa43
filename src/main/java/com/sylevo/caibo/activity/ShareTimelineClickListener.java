/*
 * Click handler that calls shareLottery with type "5", the value LotteryShareImageRunnable routes
 * to shareToTimeline.
 */
package com.sylevo.caibo.activity;

import android.view.View;

// 分享到朋友圈
class ShareTimelineClickListener implements View.OnClickListener {
    private final LotteryDetailsActivity activity;

    ShareTimelineClickListener(LotteryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareLottery("5");
    }
}
