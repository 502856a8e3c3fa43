/*
 * Animation callback for KuaiSanActivity that does nothing on start, end or repeat. It stores the
 * activity in its activity field, but none of its methods read it.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

class TipsShowAnimationListener implements Animation.AnimationListener {
    final KuaiSanActivity activity;

    TipsShowAnimationListener(KuaiSanActivity activity) {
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
