/*
 * Dagger members injector that fills the injected fields of a BaseActivity. It first hands the
 * instance to the AppCompatActivity injector so superclass members are set, then takes one value
 * from each provider into dataManager, apiService and caiboApp. Instances come from create, and
 * each provider decides whether get returns a shared or a new object.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.app.AppCompatActivity;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> appCompatActivityInjector;

  private final Provider<CaiboApiClient> dataManagerProvider;

  private final Provider<AccountManager> serviceProvider;

  private final Provider<CaiboApp> appProvider;

  public BaseActivityMembersInjector(
      MembersInjector<AppCompatActivity> appCompatActivityInjector,
      Provider<CaiboApiClient> dataManagerProvider,
      Provider<AccountManager> serviceProvider,
      Provider<CaiboApp> appProvider) {
    // These assertions only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in injectMembers.
    assert appCompatActivityInjector != null;
    this.appCompatActivityInjector = appCompatActivityInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> appCompatActivityInjector,
      Provider<CaiboApiClient> dataManagerProvider,
      Provider<AccountManager> serviceProvider,
      Provider<CaiboApp> appProvider) {
    return new BaseActivityMembersInjector(appCompatActivityInjector, dataManagerProvider, serviceProvider, appProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection runs before the subclass fields, so the hierarchy is filled from the
    // top down.
    appCompatActivityInjector.injectMembers(instance);
    instance.dataManager = dataManagerProvider.get();
    instance.apiService = serviceProvider.get();
    instance.caiboApp = appProvider.get();
  }
}
