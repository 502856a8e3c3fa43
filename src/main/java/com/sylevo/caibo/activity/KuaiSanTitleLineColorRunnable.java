package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibowin.R;

/**
 * Sets the given view's background to the title-line colour, resolving the colour from the
 * activity's resources each time it runs.
 */
class KuaiSanTitleLineColorRunnable implements Runnable {

    final KuaiSanActivity activity;
    final View view;

    KuaiSanTitleLineColorRunnable(KuaiSanActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        view.setBackgroundColor(activity.getResources().getColor(R.color.mission_k3_titleline));
    }

}
