/*
 * Holds the AppModule needed to create a DaggerAppComponent. The setter rejects null, and build
 * throws IllegalStateException until a module has been supplied.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.AppModule;

public final class AppComponentBuilder {
  AppModule appModule;

  AppComponentBuilder() {}

  public AppComponent build() {
    if (appModule == null) {
      throw new IllegalStateException("appModule must be set");
    }
    return new DaggerAppComponent(this);
  }

  public AppComponentBuilder appModule(AppModule appModule) {
    if (appModule == null) {
      throw new NullPointerException("appModule");
    }
    this.appModule = appModule;
    return this;
  }
}
