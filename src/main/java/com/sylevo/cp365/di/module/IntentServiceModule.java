/*
 * Wraps the IntentService an intent-service component is created for, with no @Provides methods.
 */
package com.sylevo.cp365.di.module;

import android.app.IntentService;

import dagger.Module;

@Module
public class IntentServiceModule {
    private final IntentService intentService;

    public IntentServiceModule(IntentService intentService) {
        this.intentService = intentService;
    }
}
