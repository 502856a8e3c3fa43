/*
 * Animation callback for NumLotteryActivity with a single effect: isWanfaExpanded becomes true
 * only once the animation ends, not when it starts or repeats.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

class WanfaDownAnimationListener implements Animation.AnimationListener {
    final NumLotteryActivity activity;

    WanfaDownAnimationListener(NumLotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.isWanfaExpanded = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
