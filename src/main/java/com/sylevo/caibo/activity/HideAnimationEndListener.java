/*
 * Waits for the menu's hide animation to finish, then removes the menu and the mask from layout.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

// 动画结束后隐藏菜单，需要时截图分享
class HideAnimationEndListener implements Animation.AnimationListener {
    final LotteryDetailsActivity activity;

    HideAnimationEndListener(LotteryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The views become GONE only at the end, so the animation plays out fully before they
        // disappear.
        this.activity.menuView.setVisibility(View.GONE);
        this.activity.maskView.setVisibility(View.GONE);
        // If a share was requested, the screenshot work is posted to the root view's queue rather
        // than run inside this callback.
        if (this.activity.pendingShare) {
            this.activity.baseLayout.rootView.post(new ShareTimelineScreenshotRunnable(this));
        }
    }
}
