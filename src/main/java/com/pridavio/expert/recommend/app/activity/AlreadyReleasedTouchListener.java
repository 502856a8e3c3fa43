/*
 * Dismisses the activity's filter popup on any touch of the watched view. It returns false, so the
 * touch still reaches the view's own handling.
 */
package com.pridavio.expert.recommend.app.activity;

import android.view.MotionEvent;
import android.view.View;

class AlreadyReleasedTouchListener implements View.OnTouchListener {
    final AlreadyReleasedFigrue activity;

    AlreadyReleasedTouchListener(AlreadyReleasedFigrue figrue) {
        this.activity = figrue;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (activity.filterPopup != null && activity.filterPopup.isShowing()) {
            activity.filterPopup.dismiss();
            // Clearing the field means later touches skip this block until a new popup is
            // assigned.
            activity.filterPopup = null;
        }
        return false;
    }
}
