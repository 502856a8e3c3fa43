package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Every touch calls onWanfaExpanded, then returns false so the event is not consumed and normal
 * handling still runs.
 */
class KuaiSanTouchListener implements View.OnTouchListener {
    final KuaiSanActivity activity;

    KuaiSanTouchListener(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.onWanfaExpanded();
        return false;
    }
}
