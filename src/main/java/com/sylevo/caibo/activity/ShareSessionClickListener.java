/*
 * Click handler that calls shareLottery with type "6", the value LotteryShareImageRunnable routes
 * to shareToSession.
 */
package com.sylevo.caibo.activity;

import android.view.View;

// 分享到好友
class ShareSessionClickListener implements View.OnClickListener {
    private final LotteryDetailsActivity activity;

    ShareSessionClickListener(LotteryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareLottery("6");
    }
}
