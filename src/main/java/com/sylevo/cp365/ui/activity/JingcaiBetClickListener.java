package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced view binding that forwards a click to JingcaiConfirmActivity.dobet.
 */
class JingcaiBetClickListener extends DebouncingOnClickListener {
    final JingcaiConfirmActivity$$ViewBinder binder;
    final JingcaiConfirmActivity activity;

    JingcaiBetClickListener(JingcaiConfirmActivity$$ViewBinder jingcaiConfirmActivity$$ViewBinder, JingcaiConfirmActivity jingcaiConfirmActivity) {
        this.binder = jingcaiConfirmActivity$$ViewBinder;
        this.activity = jingcaiConfirmActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.dobet();
    }
}
