/*
 * Runs when the share menu's animation ends. It hides the share shadow and the share panel, then
 * posts a ShareScreenshotRunnable to baseLayout.firstResponse, so the screenshot is taken after
 * this callback returns. shareMode chooses where the image goes.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

class ShareAnimationListener implements Animation.AnimationListener {

  final BlogDetailsActivity activity;
  final String shareMode;

  ShareAnimationListener(final BlogDetailsActivity activity, final String shareMode) {
    this.activity = activity;
    this.shareMode = shareMode;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    activity.shareShadow.setVisibility(View.GONE);
    activity.shareToWeiboLayout.setVisibility(View.GONE);
    activity.baseLayout.firstResponse.post(new ShareScreenshotRunnable(this));
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }

}
