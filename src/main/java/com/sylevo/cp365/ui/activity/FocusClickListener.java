/*
 * Debounced ButterKnife click handler, created with HomeActivity$$ViewBinder and the activity,
 * that sends each accepted tap to HomeActivity.goToFocus.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FocusClickListener extends DebouncingOnClickListener {
    public void doClick(View v) {
        activity.goToFocus();
    }

    final HomeActivity activity;
    final HomeActivity$$ViewBinder binder;

    FocusClickListener(HomeActivity$$ViewBinder viewBinder, HomeActivity homeActivity) {
        super();
        this.binder = viewBinder;
        this.activity = homeActivity;
    }
}
