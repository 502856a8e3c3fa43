/*
 * Collects the IntentServiceModule and the parent AppComponent for a DaggerIntentServiceComponent.
 * Setters throw NullPointerException on null, and build refuses to run until both are present.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.IntentServiceModule;

public final class IntentServiceComponentBuilder {
    private IntentServiceModule intentServiceModule;

    /**
     * Package-visible because ServiceDataManagerProvider reads it on every get, so replacing it
     * after build redirects later lookups.
     */
    AppComponent appComponent;

    IntentServiceComponentBuilder() {
    }

    public IntentServiceComponentBuilder appComponent(AppComponent appComponent) {
        if (appComponent == null) {
            throw new NullPointerException("appComponent");
        }
        this.appComponent = appComponent;
        return this;
    }

    public IntentServiceComponentBuilder intentServiceModule(IntentServiceModule intentServiceModule) {
        if (intentServiceModule == null) {
            throw new NullPointerException("intentServiceModule");
        }
        this.intentServiceModule = intentServiceModule;
        return this;
    }

    /**
     * The checks run in a fixed order, so with neither value set the error names
     * intentServiceModule.
     */
    public IntentServiceComponent build() {
        if (intentServiceModule == null) {
            throw new IllegalStateException("intentServiceModule must be set");
        }
        if (appComponent == null) {
            throw new IllegalStateException("appComponent must be set");
        }
        return new DaggerIntentServiceComponent(this);
    }
}
