/*
 * Listener paired with the rank panel's show animation. All three callbacks are empty, so where
 * the panel ends up and whether it stays shown depend only on how the animation itself is set up.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

class RankShowAnimationListener implements Animation.AnimationListener {
    final KuaiSanActivity activity;

    RankShowAnimationListener(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The way panel stays shown; fillAfter keeps it in place.
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
