/*
 * Implements IntentServiceComponent along a single dependency path. A ServiceDataManagerProvider
 * asks the parent AppComponent for the CaiboApiClient on each get and feeds it to an injector for
 * BaseIntentService. Both are built once in the constructor, so inject only delegates.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.service.BaseIntentService;
import com.sylevo.cp365.service.BaseIntentServiceInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerIntentServiceComponent implements IntentServiceComponent {
  private Provider<CaiboApiClient> dataManagerProvider;
  private MembersInjector<BaseIntentService> intentServiceMembersInjector;

  DaggerIntentServiceComponent(IntentServiceComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static IntentServiceComponentBuilder builder() {
    return new IntentServiceComponentBuilder();
  }

  private void initialize(final IntentServiceComponentBuilder builder) {

    // Created before the injector because the injector takes it as an argument.
    this.dataManagerProvider =
        new ServiceDataManagerProvider(this, builder);

    this.intentServiceMembersInjector =
        BaseIntentServiceInjector.create(
            MembersInjectors.noOp(), dataManagerProvider);
  }

  @Override
  public void inject(BaseIntentService service) {
    intentServiceMembersInjector.injectMembers(service);
  }
}
