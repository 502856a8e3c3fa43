package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Tracks a header animation on the load project: animating stays true from start to end. At the
 * end the header is hidden unless keepVisible is set.
 */
class KuaiSanLoadProjectAnimationListener implements Animation.AnimationListener {

    final KuaiSanLoadProject project;
    final boolean keepVisible;

    KuaiSanLoadProjectAnimationListener(KuaiSanLoadProject project, boolean keepVisible) {
        this.project = project;
        this.keepVisible = keepVisible;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!keepVisible) {
            project.projectHeader.setVisibility(View.GONE);
        }

        // Both views drop the finished animation before the flag is cleared.
        project.projectHeader.clearAnimation();
        project.projectContent.clearAnimation();
        project.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        project.animating = true;
    }

}
