/*
 * Declares the activity-scoped injector that draws on AppComponent's objects. It injects
 * BaseActivity directly and fragments through the FragmentInjector methods it inherits.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.di.module.ActivityScope;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.fragment.FragmentInjector;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
        modules = ActivityModule.class)
public interface ActivityComponent extends FragmentInjector {

    void inject(BaseActivity activity);
}
