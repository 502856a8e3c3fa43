/*
 * Posted when the menu's hide animation ends with a share pending. It takes a screenshot of the
 * whole activity rather than shareView and hands the image path to shareToTimeline.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.ScreenShot;
import com.zentarex.common.util.log.Logger;

class ShareTimelineScreenshotRunnable implements Runnable {
    private final HideAnimationEndListener owner;

    ShareTimelineScreenshotRunnable(HideAnimationEndListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String shotcutfilepath = ScreenShot.shot(this.owner.activity);
        Logger.debug("MyBetRecordInfoActivity", "shotcutfilepath---" + shotcutfilepath);
        // pendingShare is cleared before sharing, so a later hide animation does not post the
        // share again.
        this.owner.activity.pendingShare = false;
        this.owner.activity.shareHelper.shareToTimeline(shotcutfilepath);
    }
}
