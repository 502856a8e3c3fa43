package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the page closes the tips panel; the touch is not consumed, so scrolling goes on.
 */
class MainScrollTouchListener implements View.OnTouchListener {
    final KuaiSanActivity activity;

    MainScrollTouchListener(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideTips();
        return false;
    }
}
