/*
 * Binder for BetRecordInfoFragment that first binds the base fragment's optional views and then
 * four more views that must be present. unbind clears both sets.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.sylevo.caibowin.R;

public class BetRecordInfoFragment$$ViewBinder<T extends BetRecordInfoFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Calling super first assigns the shared loading, refresh and list views before the
    // fragment-specific ones.
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws when the id is missing; the quoted field name is used in that error
    // message.
    view = finder.findRequiredView(source, R.id.betrecordinfo_ll_bonusopt_title, "field 'll_bonusopttitle'");
    target.ll_bonusopttitle = finder.castView(view, R.id.betrecordinfo_ll_bonusopt_title, "field 'll_bonusopttitle'");
    view = finder.findRequiredView(source, R.id.betrecordinfo_ll_bonusoptlist, "field 'll_bonusoptlist'");
    target.ll_bonusoptlist = finder.castView(view, R.id.betrecordinfo_ll_bonusoptlist, "field 'll_bonusoptlist'");
    view = finder.findRequiredView(source, R.id.betrecordinfo_tv_contactmaster, "field 'tv_contactmaster'");
    target.tv_contactmaster = finder.castView(view, R.id.betrecordinfo_tv_contactmaster, "field 'tv_contactmaster'");
    view = finder.findRequiredView(source, R.id.tv_betrecordinfo_stips, "field 'tv_stips'");
    target.tv_stips = finder.castView(view, R.id.tv_betrecordinfo_stips, "field 'tv_stips'");
  }

  @Override public void unbind(T target) {
    // Calling super also nulls the three base views, so every field this binder set is cleared.
    super.unbind(target);
    target.ll_bonusopttitle = null;
    target.ll_bonusoptlist = null;
    target.tv_contactmaster = null;
    target.tv_stips = null;
  }
}
