/*
 * Debounced Butter Knife click handler on the station info screen that sends the clicked view to
 * doShield.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

class ShieldButtonClickListener extends DebouncingOnClickListener {
    final StationInfoActivity$$ViewBinder binder;
    final StationInfoActivity activity;
    final Finder finder;

    ShieldButtonClickListener(StationInfoActivity$$ViewBinder binder, StationInfoActivity activity, Finder finder) {
        this.binder = binder;
        this.activity = activity;
        this.finder = finder;
    }

    @Override
    public void doClick(View view) {
        // castParam casts the clicked view to TextView. If the view is of another type, Butter
        // Knife raises an error naming doClick and doShield.
        activity.doShield((TextView) finder.castParam(view, "doClick", 0, "doShield", 0));
    }
}
