package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Saves the header's height before hiding it, since a gone view gets no height in later layouts.
 */
class KuaiSanLoadProjectHeaderRunnable implements Runnable {

    final KuaiSanLoadProject project;

    KuaiSanLoadProjectHeaderRunnable(KuaiSanLoadProject project) {
        this.project = project;
    }

    @Override
    public void run() {
        project.headerHeight = project.projectHeader.getHeight();
        project.projectHeader.setVisibility(View.GONE);
    }

}
