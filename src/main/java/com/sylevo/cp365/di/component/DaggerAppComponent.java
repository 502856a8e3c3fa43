/*
 * Implements AppComponent on top of AppModule. Each module method is reached through a factory
 * wrapped in ScopedProvider, which makes the object on the first get and returns that same
 * instance afterwards. The getters read those providers, so child components that call them share
 * the app-wide instances. inject fills a CaiboApp with the same AccountManager and CaiboApiClient.
 */
package com.sylevo.cp365.di.component;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.CaiboAppMembersInjector;
import com.sylevo.cp365.api.CaiboApiClient;
import com.sylevo.cp365.di.module.ApiClientFactory;
import com.sylevo.cp365.di.module.CaiboAppFactory;
import com.sylevo.cp365.di.module.DataManagerFactory;
import com.sylevo.cp365.util.AccountManager;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<AccountManager> apiClientProvider;
  private Provider<CaiboApiClient> dataManagerProvider;
  private MembersInjector<CaiboApp> caiboAppMembersInjector;
  private Provider<CaiboApp> caiboAppProvider;

  DaggerAppComponent(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  private void initialize(final AppComponentBuilder builder) {

    // Wrapping the factory in ScopedProvider means provideApiClient runs at most once per
    // component.
    this.apiClientProvider = dagger.internal.ScopedProvider.create(ApiClientFactory.create(builder.appModule));

    this.dataManagerProvider = dagger.internal.ScopedProvider.create(DataManagerFactory.create(builder.appModule));

    // Takes the scoped providers assigned just above, so they must exist first. The app is then
    // given the very instances the getters hand out.
    this.caiboAppMembersInjector =
        CaiboAppMembersInjector.create(
            MembersInjectors.noOp(),
            apiClientProvider,
            dataManagerProvider);

    // provideApplication returns the app held by the module, so scoping here only limits the
    // module call to one.
    this.caiboAppProvider = dagger.internal.ScopedProvider.create(CaiboAppFactory.create(builder.appModule));
  }

  @Override
  public CaiboApiClient getDataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public AccountManager getApiClient() {
    return apiClientProvider.get();
  }

  @Override
  public CaiboApp getApplication() {
    return caiboAppProvider.get();
  }

  @Override
  public void inject(CaiboApp app) {
    caiboAppMembersInjector.injectMembers(app);
  }
}
