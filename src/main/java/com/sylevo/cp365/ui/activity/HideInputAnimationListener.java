/*
 * Animation listener for the number-input panel. It sets animationRunning while the animation
 * plays, and at the end clears the animations on both panels before resetting the flag.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class HideInputAnimationListener implements Animation.AnimationListener {

    final boolean hide;
    final JingcaiConfirmActivity activity;

    HideInputAnimationListener(JingcaiConfirmActivity activity, boolean hide){
        this.activity = activity;
        this.hide = hide;
    }

    @Override
    public void onAnimationStart(Animation animation) {

        activity.animationRunning = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // ll_inputnum is hidden at the end only when hide is false; with hide true it stays
        // visible.
        if (!hide){
            activity.ll_inputnum.setVisibility(View.GONE);
        }
        // animationRunning goes false only after the animations on both views are cleared.
        activity.ll_inputnum.clearAnimation();
        activity.ll_aboveinputnum.clearAnimation();

        activity.animationRunning = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
