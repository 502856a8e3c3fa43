/*
 * Exposes the application-wide objects that child activity and intent-service components pull
 * from, and injects CaiboApp itself.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.di.module.AppModule;
import com.sylevo.cp365.util.AccountManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    CaiboApiClient getDataManager();

    AccountManager getApiClient();

    CaiboApp getApplication();

    void inject(CaiboApp app);
}
