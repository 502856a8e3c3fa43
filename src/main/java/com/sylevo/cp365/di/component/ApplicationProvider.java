/*
 * Supplies the CaiboApp to an activity component by calling the parent AppComponent's
 * getApplication on every get. The parent is read through the builder, and a null result throws
 * NullPointerException.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.caibo.CaiboApp;

import dagger.internal.Factory;

class ApplicationProvider implements Factory<CaiboApp> {

  final DaggerActivityComponent activityComponent;
  final ActivityComponentBuilder builder;

  ApplicationProvider(DaggerActivityComponent activityComponent, ActivityComponentBuilder builder) {
    this.activityComponent = activityComponent;
    this.builder = builder;
  }

  @Override
  public CaiboApp get() {
    CaiboApp provided = builder.appComponent.getApplication();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
