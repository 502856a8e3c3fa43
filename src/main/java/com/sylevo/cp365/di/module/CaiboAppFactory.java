/*
 * Adapts AppModule.provideApplication to a Factory. Each get asks the module again, and a null
 * app, as when the module was built with null, throws NullPointerException.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.caibo.CaiboApp;

import dagger.internal.Factory;

public final class CaiboAppFactory implements Factory<CaiboApp> {
    private final AppModule appModule;

    public CaiboAppFactory(AppModule appModule) {
        assert appModule != null;
        this.appModule = appModule;
    }

    @Override
    public CaiboApp get() {
        CaiboApp provided = appModule.provideApplication();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<CaiboApp> create(AppModule module) {
        return new CaiboAppFactory(module);
    }
}
