/*
 * Debounced Butter Knife click handler that passes the clicked view to the activity's doCall.
 * DebouncingOnClickListener drops clicks that arrive before its reset runs, so rapid repeat taps
 * are suppressed.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallClickListener extends DebouncingOnClickListener {
    final SavedBetRecordInfoActivity$$ViewBinder binder;
    final SavedBetRecordInfoActivity activity;

    CallClickListener(SavedBetRecordInfoActivity$$ViewBinder binder, SavedBetRecordInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doCall(view);
    }
}
