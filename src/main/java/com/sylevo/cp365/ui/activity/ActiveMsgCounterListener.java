package com.sylevo.cp365.ui.activity;

import android.view.animation.Animation;

/**
 * Chains animations: each finished animation raises currentState by one and starts the animation
 * for the new state.
 */
class ActiveMsgCounterListener implements Animation.AnimationListener {

    private final HomeActivity activity;

    ActiveMsgCounterListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.currentState++;
        activity.animateActiveMsg(activity.currentState);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
