package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the page closes the tips panel; the touch is not consumed, so scrolling goes on.
 */
class ScrollTouchListener implements View.OnTouchListener {
    final HappyPockerActivity activity;

    ScrollTouchListener(HappyPockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideTips();
        return false;
    }
}
