package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tap on the score bet row: opens the score dialog; its picks come back through the activity's
 * actionCallback.
 */
class ForcastSelectionClickListener implements View.OnClickListener {
    final ForcastActivity activity;
    final TextView textView;
    final LinearLayout matchLayout;

    ForcastSelectionClickListener(ForcastActivity activity, TextView textView, LinearLayout matchLayout) {
        this.activity = activity;
        this.textView = textView;
        this.matchLayout = matchLayout;
    }

    @Override
    public void onClick(View v) {
        activity.showPassDialog(activity.actionCallback, activity.ballSelectionManager);
    }
}
