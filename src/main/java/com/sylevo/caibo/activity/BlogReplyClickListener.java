/*
 * Click handler that closes the share menu by calling hideShareMenu with an empty string.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class BlogReplyClickListener implements View.OnClickListener {
    final BlogDetailsActivity activity;

    BlogReplyClickListener(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideShareMenu("");
    }
}
