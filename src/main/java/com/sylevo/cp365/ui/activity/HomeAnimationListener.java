/*
 * Drives the animation that hides the home buttons. isDismissed is set when the animation starts.
 * When it ends, the buttons and the message row are hidden and the message panel is shown and
 * faded in. FadeInAnimationListener clears isDismissed once the fade finishes, so the flag stays
 * true from this start until that fade ends. The timer starts only while the activity is visible.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.caibowin.R;

class HomeAnimationListener implements Animation.AnimationListener {
    public void onAnimationEnd(Animation animation) {
        activity.ll_homebtns.setVisibility(View.GONE);
        activity.activeMsgPanel.setVisibility(View.VISIBLE);
        activity.tv_activemsg.clearAnimation();
        activity.ll_activemsg.setVisibility(View.GONE);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        fadeInAnimation.setAnimationListener(new FadeInAnimationListener(this));
        activity.activeMsgPanel.startAnimation(fadeInAnimation);
        if (activity.isVisible)
            activity.startTimer();
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {
        activity.isDismissed = true;
    }

    final HomeActivity activity;
    HomeAnimationListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
