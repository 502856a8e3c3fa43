package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Share menu click listener for BlogDetailsActivity; it closes the menu by calling hideShareMenu
 * with the argument "flag".
 */
class BlogDetailsShareSessionClickListener implements View.OnClickListener {

  final BlogDetailsActivity activity;

  BlogDetailsShareSessionClickListener(final BlogDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.hideShareMenu("flag");
  }

}
