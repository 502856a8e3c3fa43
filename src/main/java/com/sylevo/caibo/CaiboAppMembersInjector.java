/*
 * Dagger MembersInjector for CaiboApp. It is built through create() with an injector for the
 * Application supertype and providers for the account manager and API client. injectMembers runs
 * the supertype injection, then assigns the two fields from fresh provider calls made at injection
 * time.
 */
package com.sylevo.caibo;

import android.app.Application;

import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CaiboApp's injected fields after the Application supertype's members.
 */
public final class CaiboAppMembersInjector implements MembersInjector<CaiboApp> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<CaiboApiClient> apiClientProvider;

  public CaiboAppMembersInjector(MembersInjector<Application> supertypeInjector,
      Provider<AccountManager> accountManagerProvider, Provider<CaiboApiClient> apiClientProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public void injectMembers(CaiboApp instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so Application members are in place before CaiboApp's own fields
    // are set.
    supertypeInjector.injectMembers(instance);
    instance.accountManager = accountManagerProvider.get();
    instance.apiClient = apiClientProvider.get();
  }

  public static MembersInjector<CaiboApp> create(MembersInjector<Application> supertypeInjector,
      Provider<AccountManager> accountManagerProvider, Provider<CaiboApiClient> apiClientProvider) {
    return new CaiboAppMembersInjector(supertypeInjector, accountManagerProvider, apiClientProvider);
  }
}
