package com.sylevo.caibo.activity;

import android.view.View;

/**
 * A click on a number ball only clears the activity's quick-selection checks; the ball's own
 * checked state is not touched here.
 */
class KuaiSanBallClickListener implements View.OnClickListener {

    final KuaiSanNumberBall numberBall;
    final KuaiSanActivity activity;

    KuaiSanBallClickListener(KuaiSanNumberBall numberBall, KuaiSanActivity activity) {
        this.numberBall = numberBall;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        numberBall.activity.clearQuickChecks();
    }

}
