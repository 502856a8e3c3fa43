/*
 * Posted by ShareDialogItemListener. It screenshots shareView at the contentHeight that listener
 * computed, logs the path, dismisses loading and passes the path to shareToTimeline.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.ScreenShot;
import com.zentarex.common.util.log.Logger;

// 截图后分享到朋友圈
class ShareWeixinTimelineRunnable implements Runnable {
    private final ShareDialogItemListener owner;

    ShareWeixinTimelineRunnable(ShareDialogItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String shotcutfilepath = ScreenShot.shot(this.owner.activity, this.owner.activity.shareView, this.owner.activity.contentHeight);
        Logger.debug("LotteryDetailsActivity", "shotcutfilepath---" + shotcutfilepath);
        this.owner.activity.dismissLoading();
        this.owner.activity.shareHelper.shareToTimeline(shotcutfilepath);
    }
}
