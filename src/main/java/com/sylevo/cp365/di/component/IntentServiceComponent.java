/*
 * Declares an injector for BaseIntentService that depends on AppComponent, uses
 * IntentServiceModule and carries the same ActivityScope as the activity component.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.ActivityScope;
import com.sylevo.cp365.di.module.IntentServiceModule;
import com.sylevo.cp365.service.BaseIntentService;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
        modules = IntentServiceModule.class)
public interface IntentServiceComponent {

    void inject(BaseIntentService service);
}
