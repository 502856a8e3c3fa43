/*
 * Supplies the AccountManager to an activity component by calling the parent AppComponent's
 * getApiClient on every get. The parent is read from the builder at that moment, and a null result
 * throws NullPointerException.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.util.AccountManager;

import dagger.internal.Factory;

class ApiClientProvider implements Factory<AccountManager> {

  final DaggerActivityComponent activityComponent;
  final ActivityComponentBuilder builder;

  ApiClientProvider(DaggerActivityComponent activityComponent, ActivityComponentBuilder builder) {
    this.activityComponent = activityComponent;
    this.builder = builder;
  }

  @Override
  public AccountManager get() {
    AccountManager provided = builder.appComponent.getApiClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
