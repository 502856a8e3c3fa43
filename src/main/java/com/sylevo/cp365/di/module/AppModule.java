/*
 * Supplies the application-level objects: the CaiboApp passed in, a new AccountManager built from
 * that app, and a new CaiboApiClient. The AccountManager and CaiboApiClient methods return a fresh
 * object on every call. A single shared instance comes from the scoped providers that wrap these
 * calls.
 */
package com.sylevo.cp365.di.module;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.util.AccountManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final CaiboApp app;

    public AppModule(CaiboApp app) {
        this.app = app;
    }

    @Provides
    @Singleton
    CaiboApp provideApplication() {
        return app;
    }

    @Provides
    @Singleton
    AccountManager provideApiClient() {
        return new AccountManager(app);
    }

    @Provides
    @Singleton
    CaiboApiClient provideDataManager() {
        return new CaiboApiClient();
    }
}
