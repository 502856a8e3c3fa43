/*
 * Animation callback for HappyPockerActivity whose three methods are all empty. The activity
 * reference it keeps is never read by any of them, so attaching it changes nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

class TipsVisibleAnimationListener implements Animation.AnimationListener {
    final HappyPockerActivity activity;

    TipsVisibleAnimationListener(HappyPockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The tips stay shown; fillAfter keeps them in place.
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
