/*
 * ButterKnife debouncing click listener that opens the info screen through HomeActivity.goToInfo,
 * so clicks that arrive while the debouncer is still blocked are dropped.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeInfoClickListener extends DebouncingOnClickListener {
    final HomeActivity$$ViewBinder binder;
    final HomeActivity activity;
    HomeInfoClickListener(final HomeActivity$$ViewBinder binder, final HomeActivity activity) {this.binder = binder; this.activity = activity;}

    @Override
    public void doClick(View v) {
        activity.goToInfo();
    }
}
