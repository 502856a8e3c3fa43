/*
 * ButterKnife binder for PullToRefreshHeader: bind looks up each of the four views by id in the
 * source and assigns it to the matching field, and unbind sets those fields back to null.
 */
package com.sylevo.cp365.customview;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.caibowin.R;

public class PullToRefreshHeader$$ViewBinder<T extends PullToRefreshHeader> implements ViewBinder<T> {
    /**
     * Each lookup is required, so a missing id fails binding with the field name in the message
     * instead of leaving the field null.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ptr_image_arrow, "field 'img_arrow'");
        target.img_arrow = finder.castView(view, R.id.ptr_image_arrow, "field 'img_arrow'");
        view = finder.findRequiredView(source, R.id.ptr_progress, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.ptr_progress, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.ptr_tv_tip, "field 'tv_tips'");
        target.tv_tips = finder.castView(view, R.id.ptr_tv_tip, "field 'tv_tips'");
        view = finder.findRequiredView(source, R.id.img_run_to_station, "field 'img_run'");
        target.img_run = finder.castView(view, R.id.img_run_to_station, "field 'img_run'");
    }

    @Override public void unbind(T target) {
        target.img_arrow = null;
        target.mProgressBar = null;
        target.tv_tips = null;
        target.img_run = null;
    }
}
