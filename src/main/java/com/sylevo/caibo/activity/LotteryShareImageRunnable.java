/*
 * Screenshots the details activity's shareView cut to contentHeight. It then dismisses the loading
 * indicator and hands the image path to the share helper method selected by shareType.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.ScreenShot;
import com.zentarex.common.util.log.Logger;

// 截图后按分享类型分享
class LotteryShareImageRunnable implements Runnable {
    private final LotteryDetailsActivity activity;

    private final String shareType;

    LotteryShareImageRunnable(LotteryDetailsActivity activity, String shareType) {
        this.activity = activity;
        this.shareType = shareType;
    }

    @Override
    public void run() {
        // Uses contentHeight as it stands when this runs, so the value must already be set by
        // then.
        String shotcutfilepath = ScreenShot.shot(this.activity, activity.shareView, activity.contentHeight);
        Logger.debug("LotteryDetailsActivity", "shotcutfilepath---" + shotcutfilepath);
        activity.dismissLoading();
        // A shareType other than "5" or "6" matches no case. The screenshot is still taken and
        // loading dismissed, but nothing is shared.
        switch (shareType) {
            case "5":
                // weixin timeline
                activity.shareHelper.shareToTimeline(shotcutfilepath);
                break;
            case "6":
                // weixin session
                activity.shareHelper.shareToSession(shotcutfilepath);
                break;
        }
    }
}
