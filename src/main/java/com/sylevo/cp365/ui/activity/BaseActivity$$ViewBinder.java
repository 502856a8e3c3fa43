/*
 * Copies the optional loading layout, swipe-refresh layout and recycler view from the bound source
 * into the matching BaseActivity fields, and clears all three fields on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.caibowin.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes null as the description, so a view missing from the layout is accepted
    // and its field simply ends up null.
    view = finder.findOptionalView(source, R.id.include_ll_loading, null);
    target.ll_loading = finder.castView(view, R.id.include_ll_loading, "field 'll_loading'");
    view = finder.findOptionalView(source, R.id.swiperefreshlayout, null);
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    view = finder.findOptionalView(source, R.id.include_recyclerview, null);
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.ll_loading = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
