/*
 * Screenshots the details activity and shares the returned string through weixinUtil. Mode "flag"
 * sends it to a chat session and "fuck" to the timeline; with any other mode the path is only
 * logged.
 */
package com.sylevo.caibo.activity;

import com.zentarex.common.ScreenShot;
import com.zentarex.common.util.log.Logger;

class ShareScreenshotRunnable implements Runnable {

  final ShareAnimationListener owner;

  ShareScreenshotRunnable(final ShareAnimationListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    String sendString = ScreenShot.shot(owner.activity);
    Logger.log("MyBetRecordInfoActivity", "shotcutfilepath---" + sendString);
    if (owner.shareMode.equals("flag")) {
      owner.activity.weixinUtil.shareToSession(sendString);
    } else if (owner.shareMode.equals("fuck")) {
      owner.activity.weixinUtil.shareToTimeline(sendString);
    }
  }

}
