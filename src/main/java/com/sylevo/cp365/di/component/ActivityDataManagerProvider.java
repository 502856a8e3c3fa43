/*
 * Supplies the CaiboApiClient to an activity component by asking the parent AppComponent on every
 * get. The parent is read through the builder at call time, not captured once. A null from the
 * parent raises NullPointerException instead of being injected.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.api.CaiboApiClient;

import dagger.internal.Factory;

class ActivityDataManagerProvider implements Factory<CaiboApiClient> {

  final DaggerActivityComponent activityComponent;
  final ActivityComponentBuilder builder;

  ActivityDataManagerProvider(DaggerActivityComponent activityComponent, ActivityComponentBuilder builder) {
    this.activityComponent = activityComponent;
    this.builder = builder;
  }

  @Override
  public CaiboApiClient get() {
    CaiboApiClient provided = builder.appComponent.getDataManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
