/*
 * Closes the share menu, then opens the compose screen with a share intent that carries the app
 * topic tag, this tweet's id and "1".
 */
package com.sylevo.caibo.activity;

import android.view.View;

class ShareTopicClickListenerAlt implements View.OnClickListener {

  final BlogDetailsActivity activity;

  ShareTopicClickListenerAlt(final BlogDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.hideShareMenu("");
    activity.startActivity(SendblogActivity.getShareIntent(activity, "#示例彩票 Android#", activity.tweetId, "1"));
  }

}
