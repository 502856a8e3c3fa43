/*
 * Implements ActivityComponent by wiring members injectors to providers that forward to the parent
 * AppComponent. The constructor builds the three forwarding providers and two injectors once, and
 * each inject call only delegates. A BaseActivity receives the CaiboApiClient, AccountManager and
 * CaiboApp, while a BaseFragment receives the CaiboApiClient. Each object is fetched from the
 * parent at injection time, so whether instances are shared depends on the parent's scoping.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.BaseActivityMembersInjector;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.sylevo.cp365.ui.fragment.BaseFragmentMembersInjector;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<CaiboApiClient> dataManagerProvider;
  private MembersInjector<BaseFragment> fragmentMembersInjector;
  private Provider<AccountManager> apiClientProvider;
  private Provider<CaiboApp> applicationProvider;
  private MembersInjector<BaseActivity> activityMembersInjector;

  DaggerActivityComponent(ActivityComponentBuilder builder) {
    // The assert runs only when assertions are enabled. Otherwise a null builder fails inside
    // initialize.
    assert builder != null;
    initialize(builder);
  }

  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Each injector is created after the providers it takes. dataManagerProvider is shared by both
   * the fragment injector and the activity injector.
   */
  private void initialize(final ActivityComponentBuilder builder) {

    this.dataManagerProvider =
        new ActivityDataManagerProvider(this, builder);

    this.fragmentMembersInjector =
        BaseFragmentMembersInjector.create(
            MembersInjectors.noOp(), this.dataManagerProvider);

    this.apiClientProvider =
        new ApiClientProvider(this, builder);

    this.applicationProvider =
        new ApplicationProvider(this, builder);

    this.activityMembersInjector =
        BaseActivityMembersInjector.create(
            MembersInjectors.noOp(),
            this.dataManagerProvider,
            this.apiClientProvider,
            this.applicationProvider);
  }

  @Override
  public BaseFragment inject(BaseFragment fragment) {
    // Returns the same fragment so a caller can inject and use it in one expression.
    fragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public void inject(BaseActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }
}
