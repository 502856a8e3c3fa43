/*
 * Screenshots shareView cut to contentHeight and builds share text from the lottery name, issue
 * number and winning number. It then dismisses loading and opens SendblogActivity with that text,
 * the image path and the given shareType.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.DateFormatter;
import com.zentarex.common.ScreenShot;

// 分享开奖信息转发
class ShareImageRunnable implements Runnable {
    private final LotteryDetailsActivity activity;

    private final String shareType;

    ShareImageRunnable(LotteryDetailsActivity activity, String shareType) {
        this.activity = activity;
        this.shareType = shareType;
    }

    @Override
    public void run() {
        String shotcutfilepath = ScreenShot.shot(this.activity, activity.shareView, activity.contentHeight);
        // Only lottery id "122" passes the number through DateFormatter.format; every other id
        // puts lotteryNumber into the text unchanged.
        String note_text = activity.lotteryId.equals("122") ? activity.lotteryName + "开奖-第"
                + activity.issueNo + "期开奖号码：【" + DateFormatter.format(activity.lotteryDetail.lotteryNumber)
                + "】@365" : activity.lotteryName + "开奖-第" + activity.issueNo + "期开奖号码：【"
                + activity.lotteryDetail.lotteryNumber + "】@365";
        this.activity.dismissLoading();
        this.activity.startActivity(SendblogActivity.getShareIntentImg(this.activity, note_text, shotcutfilepath, shareType));
    }
}
