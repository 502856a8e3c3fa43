/*
 * Base class for the app's IntentServices. onCreate builds a Dagger component from the
 * application's component and a module wrapping this service, then injects the api client, so
 * subclasses can use api in onHandleIntent. Its own onHandleIntent does nothing, so calling super
 * there has no effect.
 */
package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.di.component.DaggerIntentServiceComponent;
import com.sylevo.cp365.di.component.IntentServiceComponent;
import com.sylevo.cp365.di.module.IntentServiceModule;

import javax.inject.Inject;

public class BaseIntentService extends IntentService {

    @Inject
    CaiboApiClient api;

    public BaseIntentService(String name) {
        super(name);
    }

    IntentServiceComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerIntentServiceComponent.builder()
                .appComponent(CaiboApp.getInstance().getComponent())
                .intentServiceModule(new IntentServiceModule(this))
                .build();
        // Must run after the component is built and before any intent arrives, or api stays null.
        component.inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }


}
