/*
 * Click listener that passes a fixed number and a label to CommentActivity.callService.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class CallServiceClickListener implements View.OnClickListener {

    final CommentActivity activity;

    CallServiceClickListener(CommentActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public void onClick(View v) {
        activity.callService("4000000000", "拨打客服电话");
    }
}
