/*
 * Collects the ActivityModule and the parent AppComponent for a DaggerActivityComponent. Both
 * setters reject null at once, and build throws IllegalStateException until both are set.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.ActivityModule;

public final class ActivityComponentBuilder {
  private ActivityModule activityModule;

  /**
   * Package-visible because the component's providers read it on every get. Calling appComponent()
   * again after build changes what an already built component returns.
   */
  AppComponent appComponent;

  ActivityComponentBuilder() {}

  public ActivityComponent build() {
    if (activityModule == null) {
      throw new IllegalStateException("activityModule must be set");
    }
    if (appComponent == null) {
      throw new IllegalStateException("appComponent must be set");
    }
    return new DaggerActivityComponent(this);
  }

  public ActivityComponentBuilder appComponent(AppComponent appComponent) {
    if (appComponent == null) {
      throw new NullPointerException("appComponent");
    }
    this.appComponent = appComponent;
    return this;
  }

  public ActivityComponentBuilder activityModule(ActivityModule activityModule) {
    if (activityModule == null) {
      throw new NullPointerException("activityModule");
    }
    this.activityModule = activityModule;
    return this;
  }
}
