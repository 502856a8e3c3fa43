package com.sylevo.cp365.ui.activity;

import android.view.animation.Animation;

/**
 * Once the share panel has slid in, a tap on the shadow around it closes the menu.
 */
class ShareInAnimationListener implements Animation.AnimationListener {
    final SavedBetRecordInfoActivity activity;

    ShareInAnimationListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.mShareShadow.setOnClickListener(new ResetViewListener(activity));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
