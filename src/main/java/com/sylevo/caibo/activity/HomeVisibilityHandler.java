/*
 * Handler that shows the given layout when a message's arg2 is positive and hides it with GONE,
 * which frees its space, when arg2 is zero; negative values leave the layout unchanged.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

public class HomeVisibilityHandler extends Handler {
    final TimeLineHomeActivity activity;
    
    LinearLayout layout;

    public HomeVisibilityHandler(TimeLineHomeActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.arg2 > 0) {
            layout.setVisibility(View.VISIBLE);
        } else if (msg.arg2 == 0) {
            layout.setVisibility(View.GONE);

        }
    }
}
