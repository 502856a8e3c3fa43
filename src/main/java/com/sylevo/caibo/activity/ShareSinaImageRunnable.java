/*
 * Posted by ShareDialogItemListener. It screenshots shareView at the contentHeight that listener
 * computed and builds the draw text from name, issue and number. It then dismisses loading and
 * opens SendblogActivity with share type "1".
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.ScreenShot;
import com.zentarex.common.DateFormatter;

class ShareSinaImageRunnable implements Runnable {
    private final ShareDialogItemListener owner;

    ShareSinaImageRunnable(ShareDialogItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String shotcutfilepath = ScreenShot.shot(this.owner.activity, this.owner.activity.shareView, this.owner.activity.contentHeight);
        // Only lottery id "122" passes the number through DateFormatter.format; every other id
        // puts lotteryNumber into the text unchanged.
        String note_text = this.owner.activity.lotteryId.equals("122") ? this.owner.activity.lotteryName + "开奖-第"
                + this.owner.activity.issueNo + "期开奖号码：【" + DateFormatter.format(this.owner.activity.lotteryDetail.lotteryNumber)
                + "】@365" : this.owner.activity.lotteryName + "开奖-第" + this.owner.activity.issueNo + "期开奖号码：【"
                + this.owner.activity.lotteryDetail.lotteryNumber + "】@365";
        this.owner.activity.dismissLoading();
        this.owner.activity.startActivity(SendblogActivity.getShareIntentImg(this.owner.activity, note_text, shotcutfilepath,
                "1"));
    }
}
