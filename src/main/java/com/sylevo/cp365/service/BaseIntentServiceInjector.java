/*
 * Dagger members injector for BaseIntentService. It first runs the injector for IntentService
 * members, then sets the api field from the provider, making one get() call per injection. create
 * is a static factory that is equivalent to calling the constructor.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;

import com.sylevo.cp365.api.CaiboApiClient;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseIntentServiceInjector implements MembersInjector<BaseIntentService> {
  private final MembersInjector<IntentService> parentInjector;
  private final Provider<CaiboApiClient> apiProvider;

  public BaseIntentServiceInjector(
      MembersInjector<IntentService> parentInjector,
      Provider<CaiboApiClient> apiProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
	public void injectMembers(BaseIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Direct assignment works because api is package-private and this class shares its package.
    instance.api = apiProvider.get();
  }

  public static MembersInjector<BaseIntentService> create(
      MembersInjector<IntentService> parentInjector,
      Provider<CaiboApiClient> apiProvider) {  
    return new BaseIntentServiceInjector(parentInjector, apiProvider);
  }

}
