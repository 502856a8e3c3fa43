/*
 * ButterKnife binder for the guide fragment's single image view, which is required in the layout.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.sylevo.caibowin.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A layout without guideitem_img makes this lookup throw during bind.
    view = finder.findRequiredView(source, R.id.guideitem_img, "field 'guide_img'");
    target.guide_img = finder.castView(view, R.id.guideitem_img, "field 'guide_img'");
  }

  @Override public void unbind(T target) {
    target.guide_img = null;
  }
}
