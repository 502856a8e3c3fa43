/*
 * Adapts AppModule.provideDataManager to a Factory. Each get asks the module for a new
 * CaiboApiClient and rejects null. The ScopedProvider in DaggerAppComponent keeps only the first
 * result.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.cp365.api.CaiboApiClient;

import dagger.internal.Factory;

public final class DataManagerFactory implements Factory<CaiboApiClient> {
    private final AppModule appModule;

    public DataManagerFactory(AppModule appModule) {
        assert appModule != null;
        this.appModule = appModule;
    }

    @Override
    public CaiboApiClient get() {
        CaiboApiClient provided = appModule.provideDataManager();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<CaiboApiClient> create(AppModule module) {
        return new DataManagerFactory(module);
    }
}
