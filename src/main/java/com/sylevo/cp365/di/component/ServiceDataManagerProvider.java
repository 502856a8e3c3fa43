/*
 * Supplies the CaiboApiClient to an intent-service component by calling the parent AppComponent's
 * getDataManager on every get. The parent is read through the builder at call time, and a null
 * result throws NullPointerException rather than being injected.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.api.CaiboApiClient;

import dagger.internal.Factory;

class ServiceDataManagerProvider implements Factory<CaiboApiClient> {

    final DaggerIntentServiceComponent intentServiceComponent;
    final IntentServiceComponentBuilder builder;

    ServiceDataManagerProvider(DaggerIntentServiceComponent intentServiceComponent, IntentServiceComponentBuilder builder) {
        this.intentServiceComponent = intentServiceComponent;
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
