/*
 * Binds MatchCenterActivity's recycler view by id after the base binder's fields and clears it on
 * unbind; findRequiredView fails with the given field description if the id is absent.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.caibowin.R;

public class MatchCenterActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MatchCenterActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T>
{
    @Override 

    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.matchcenter_rv, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.matchcenter_rv, "field 'mRecyclerView'");
    }

    @Override 
    public void unbind(T target) {
        super.unbind(target);
        target.mRecyclerView = null;
    }
}
