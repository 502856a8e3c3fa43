/*
 * Records ll_inputnum's height as slideHeight and then hides the view; it must run after layout,
 * since getHeight returns 0 before the view is measured.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class HideInputNumRunnable implements Runnable {

    final JingcaiConfirmActivity activity;
    HideInputNumRunnable(JingcaiConfirmActivity activity){
        this.activity = activity;
    }

    public void run() {

        activity.slideHeight = activity.ll_inputnum.getHeight();
        activity.ll_inputnum.setVisibility(View.GONE);

    }

}
