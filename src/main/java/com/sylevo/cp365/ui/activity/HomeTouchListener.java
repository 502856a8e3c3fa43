package com.sylevo.cp365.ui.activity;

import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.sylevo.cp365.util.LogUtil;

class HomeTouchListener implements View.OnTouchListener {
    private final HomeActivity activity;

    HomeTouchListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                LogUtil.logDebug(HomeActivity.TAG3, "action_down");
                // The view's tag must hold an Integer, or the cast throws.
                activity.homeUpView.highlight(v, (Integer) v.getTag());
                // The bounds are in the parent's coordinates.
                activity.windowRect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (activity.homeUpView.isHighlighting()) {
                    LogUtil.logDebug(HomeActivity.TAG3, "action_up");
                    activity.homeUpView.dismiss();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // getX and getY are relative to the view, so adding its left and top puts the
                // point in the parent's coordinates, matching windowRect. For example, a tile at
                // left 100 touched at x 30 tests 130.
                if (activity.windowRect.contains(v.getLeft() + (int) event.getX(),
                        v.getTop() + (int) event.getY()) == false) {
                    if (activity.homeUpView.isHighlighting()) {
                        activity.homeUpView.dismiss();
                        LogUtil.logDebug(HomeActivity.TAG3, "moved outside of view");
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                LogUtil.logDebug(HomeActivity.TAG3, "action_cancel");
                activity.homeUpView.dismiss();
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
