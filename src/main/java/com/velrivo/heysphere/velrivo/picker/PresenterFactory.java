/*
 * Lets Dagger create the picker's presenter side. The module and the ten providers are kept from
 * construction, and get() resolves them in providePickerView's parameter order and hands the
 * values to a static proxy. The proxy calls the module and throws if it returns null, so get()
 * never hands back null.
 */
package com.velrivo.heysphere.velrivo.picker;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.cache.AgentTagInteractor;
import com.velrivo.heysphere.velrivo.cache.TagRepository;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.picker.view_models.PickerItemFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the picker presenter (a PickerView). Each call takes one instance from every
 * provider and passes them to PickerModule.providePickerView.
 */
public final class PresenterFactory implements Factory<PickerView> {
  /**
   * The module whose providePickerView builds each PickerView; get() calls it again on every
   * request.
   */
  private final PickerModule module;

  /**
   * Supplies the screen side, typed PickerPresenter, which the presenter stores as its view.
   */
  private final Provider<PickerPresenter> viewProvider;

  private final Provider<TagRepository> repositoryProvider;

  private final Provider<PickerItemFactory> mapperProvider;

  private final Provider<AccountInteractor> dataSourceProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<SpherePreferences> sessionProvider;

  private final Provider<SphereApiService> apiProvider;

  private final Provider<LocalDataSource> preferencesProvider;

  private final Provider<AgentTagInteractor> filterStoreProvider;

  private final Provider<AgentTagStore> onboardingStoreProvider;

  public PresenterFactory(PickerModule module, Provider<PickerPresenter> viewProvider,
      Provider<TagRepository> repositoryProvider, Provider<PickerItemFactory> mapperProvider,
      Provider<AccountInteractor> dataSourceProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<SpherePreferences> sessionProvider,
      Provider<SphereApiService> apiProvider, Provider<LocalDataSource> preferencesProvider,
      Provider<AgentTagInteractor> filterStoreProvider,
      Provider<AgentTagStore> onboardingStoreProvider) {
    // The constructor only stores references; no provider is called until get().
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.filterStoreProvider = filterStoreProvider;
    this.onboardingStoreProvider = onboardingStoreProvider;
  }

  @Override
  public PickerView get() {
    // Every get() resolves all ten providers and calls the module again. The argument order
    // follows providePickerView's parameters, and all ten types differ, so a swapped pair fails to
    // compile.
    return proxyProvidePresenter(module, viewProvider.get(),
        repositoryProvider.get(), mapperProvider.get(), dataSourceProvider.get(),
        analyticsProvider.get(), sessionProvider.get(), apiProvider.get(),
        preferencesProvider.get(), filterStoreProvider.get(), onboardingStoreProvider.get());
  }

  /**
   * Proxies {@link PickerModule#providePickerView(PickerPresenter, TagRepository, PickerItemFactory,
   * AccountInteractor, AnalyticsTracker, SpherePreferences, SphereApiService, LocalDataSource, AgentTagInteractor, AgentTagStore)}.
   */
  public static PickerView proxyProvidePresenter(PickerModule instance,
      PickerPresenter view, TagRepository repository, PickerItemFactory mapper,
      AccountInteractor dataSource, AnalyticsTracker analytics, SpherePreferences session,
      SphereApiService api, LocalDataSource preferences, AgentTagInteractor filterStore,
      AgentTagStore onboardingStore) {
    // Being static, it needs only a module instance, not a factory, to produce a PickerView.
    PickerView provided = instance.providePickerView(view, repository, mapper, dataSource,
        analytics, session, api, preferences, filterStore, onboardingStore);
    // Dagger's checkNotNull throws a NullPointerException with this message when the module
    // returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
