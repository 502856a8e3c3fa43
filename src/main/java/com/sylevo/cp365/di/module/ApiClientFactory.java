/*
 * Adapts AppModule.provideApiClient to a Factory. Each get calls the module again and turns a null
 * result into NullPointerException. DaggerAppComponent wraps it in ScopedProvider so only one
 * AccountManager is made.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.cp365.util.AccountManager;

import dagger.internal.Factory;

public final class ApiClientFactory implements Factory<AccountManager> {
    private final AppModule appModule;

    public ApiClientFactory(AppModule appModule) {
        // The assert runs only when assertions are enabled. Otherwise a null module fails later,
        // in get.
        assert appModule != null;
        this.appModule = appModule;
    }

    @Override
    public AccountManager get() {
        AccountManager provided = appModule.provideApiClient();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<AccountManager> create(AppModule module) {
        return new ApiClientFactory(module);
    }
}
