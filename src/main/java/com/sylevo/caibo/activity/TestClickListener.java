/*
 * Click handler that closes the share menu by calling hideShareMenu with a fixed non-empty string,
 * unlike BlogReplyClickListener's empty one.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class TestClickListener implements View.OnClickListener {
    final BlogDetailsActivity activity;

    TestClickListener(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideShareMenu("fuck");
    }
}
