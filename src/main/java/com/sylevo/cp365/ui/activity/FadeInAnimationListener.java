/*
 * Ends the home fade-in by setting the activity's isDismissed back to false, reaching the activity
 * through the parent HomeAnimationListener. Start and repeat do nothing.
 */
package com.sylevo.cp365.ui.activity;

import android.view.animation.Animation;

class FadeInAnimationListener implements Animation.AnimationListener {
    public void onAnimationEnd(Animation animation) {
        parent.activity.isDismissed = false;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

    final HomeAnimationListener parent;

    FadeInAnimationListener(HomeAnimationListener homeAnimationListener) {
        this.parent = homeAnimationListener;
    }
}
