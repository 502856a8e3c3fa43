/*
 * Animation listener for the share panel on the saved bet record screen. When the animation ends,
 * it hides the share shadow and the share-to-Weibo view with GONE, so they take no layout space.
 * Start and repeat are ignored.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class ShareAnimationEndListener implements Animation.AnimationListener {
    final SavedBetRecordInfoActivity activity;

    ShareAnimationEndListener(SavedBetRecordInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.mShareShadow.setVisibility(View.GONE);
        activity.mShareToWeibo.setVisibility(View.GONE);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
