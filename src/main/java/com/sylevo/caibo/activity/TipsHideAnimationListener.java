package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

class TipsHideAnimationListener implements Animation.AnimationListener {
    final KuaiSanActivity activity;

    TipsHideAnimationListener(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.tipsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
