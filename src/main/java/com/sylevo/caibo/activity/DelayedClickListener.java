/*
 * Click listener that waits 600 ms, then hands the same view to the adapter's
 * secondaryClickListener through a DelayedClickRunnable posted on a new Handler.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.view.View;

public class DelayedClickListener implements View.OnClickListener {
    final BallGridAdapter panel;

    public DelayedClickListener(BallGridAdapter ballGridAdapter) {
        this.panel = ballGridAdapter;
    }

    public void onClick(View view) {
        new Handler().postDelayed(new DelayedClickRunnable(this, view), 600L);
    }
}
