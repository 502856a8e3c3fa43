package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Passes "flag", which ShareScreenshotRunnable maps to a session share.
 */
class ShareSessionClickListener2 implements View.OnClickListener {

  final BlogDetailsActivity activity;

  ShareSessionClickListener2(final BlogDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.hideShareMenu("flag");
  }

}
