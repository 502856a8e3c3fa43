/*
 * Opens the blog detail screen on a click. It logs a click event through the activity, then builds
 * a topic intent from urls and starts it.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.zentarex.common.ClickEventUtil;

/**
 * 博客点击
 * 
 */
class BlogDetailsClickListener implements android.view.View.OnClickListener {
  final TianTianJingCaiActivity activity;
  final String[] urls;

  BlogDetailsClickListener(TianTianJingCaiActivity activity, String[] urls) {
    this.activity = activity;
    this.urls = urls;

  }

  @Override
  public void onClick(View v) {

    activity.doMobClick(ClickEventUtil.buildEvent((byte) 68, ""));
    // Only the second entry is read, so urls must hold at least two entries.
    String url = urls[1];
    Intent intent = BlogDetailsActivity.newTopicIntent(activity,
        url, 2, -1);
    activity.startActivity(intent);
  }
}
