package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to HomeActivity.goToInfo() through doClick.
 */
class InfoClickListener extends DebouncingOnClickListener {
    public void doClick(View v) {
        activity.goToInfo();
    }

    final HomeActivity activity;
    final HomeActivity$$ViewBinder binder;

    InfoClickListener(HomeActivity$$ViewBinder viewBinder, HomeActivity homeActivity) {
        super();
        this.binder = viewBinder;
        this.activity = homeActivity;
    }
}
