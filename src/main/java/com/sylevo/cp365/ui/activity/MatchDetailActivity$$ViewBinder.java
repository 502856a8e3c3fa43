/*
 * Binds MatchDetailActivity's tab layout and view pager by id on top of the base binder's fields,
 * and sets both to null on unbind. If either id is missing, findRequiredView fails and names the
 * field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.caibowin.R;

public class MatchDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MatchDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T>
{
    @Override 

    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.matchdetail_tabs, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.matchdetail_tabs, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.matchdetail_vp, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.matchdetail_vp, "field 'mViewPager'");
    }

    @Override 
    public void unbind(T target) {
        super.unbind(target);
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
