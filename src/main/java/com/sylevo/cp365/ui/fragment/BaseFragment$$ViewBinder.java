/*
 * ButterKnife binder for the three shared BaseFragment views, looked up as optional views so a
 * layout may lack any of them. bind assigns the fields from the source view, and unbind nulls them
 * again.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.sylevo.caibowin.R;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findOptionalView returns null when the id is absent, so the field stays null instead of
    // throwing.
    view = finder.findOptionalView(source, R.id.include_ll_loading, null);
    target.ll_loading = finder.castView(view, R.id.include_ll_loading, "field 'll_loading'");
    view = finder.findOptionalView(source, R.id.swiperefreshlayout, null);
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    view = finder.findOptionalView(source, R.id.include_recyclerview, null);
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
  }

  /**
   * Clearing the fields lets a destroyed view hierarchy be released; BaseFragment's null checks
   * keep later calls working.
   */
  @Override public void unbind(T target) {
    target.ll_loading = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
