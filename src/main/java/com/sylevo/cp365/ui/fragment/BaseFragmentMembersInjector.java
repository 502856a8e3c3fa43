/*
 * Dagger members injector for BaseFragment. injectMembers runs the Fragment superclass injector
 * first, then sets the instance's dataService field from the CaiboApiClient provider, which is
 * asked again on every injection. Build it through create or the constructor; both need the two
 * dependencies.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.app.Fragment;

import com.sylevo.cp365.api.CaiboApiClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> parentInjector;

  private final Provider<CaiboApiClient> appComponentProvider;

  public BaseFragmentMembersInjector(
      MembersInjector<Fragment> parentInjector,
      Provider<CaiboApiClient> appComponentProvider) {
    // These checks only run when assertions are enabled, so a null argument can otherwise get
    // through here and fail later, inside injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> parentInjector,
      Provider<CaiboApiClient> appComponentProvider) {
    return new BaseFragmentMembersInjector(parentInjector, appComponentProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before dataService, so Fragment-level fields are already set
    // when the subclass field is assigned.
    parentInjector.injectMembers(instance);
    instance.dataService = appComponentProvider.get();
  }
}
