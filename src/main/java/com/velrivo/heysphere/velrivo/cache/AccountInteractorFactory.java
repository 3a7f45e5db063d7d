/*
 * Supplies AccountInteractor instances through Dagger's Factory interface by holding one Provider
 * per dependency and the AccountModule that does the construction. get resolves every provider and
 * passes the values to the static provideAccountInteractor, which calls the module and rejects a
 * null result. Because the module builds a new object on each call, each get returns a fresh
 * interactor.
 */
package com.velrivo.heysphere.velrivo.cache;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.ImageUploader;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountInteractorFactory implements Factory<AccountInteractor> {
  /**
   * Module whose provideAccountInteractor performs the actual construction.
   */
  private final AccountModule module;

  private final Provider<SphereApiService> sphereApiProvider;

  private final Provider<LocalDataSource> localSourceProvider;

  private final Provider<SpherePreferences> preferencesProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  private final Provider<BadgeCacheInteractor> badgeCacheProvider;

  private final Provider<AgentTagInteractor> agentTagsProvider;

  private final Provider<AgentTagStore> agentTagStoreProvider;

  private final Provider<IntercomRegistrar> intercomProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<ExpertFavouriteRepository> favouritesProvider;

  /**
   * Only stores the module and the providers; no dependency is resolved until get is called.
   */
  public AccountInteractorFactory(
      AccountModule module,
      Provider<SphereApiService> sphereApiProvider,
      Provider<LocalDataSource> localSourceProvider,
      Provider<SpherePreferences> preferencesProvider,
      Provider<ImageUploader> imageUploaderProvider,
      Provider<BadgeCacheInteractor> badgeCacheProvider,
      Provider<AgentTagInteractor> agentTagsProvider,
      Provider<AgentTagStore> agentTagStoreProvider,
      Provider<IntercomRegistrar> intercomProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ExpertFavouriteRepository> favouritesProvider) {
    this.module = module;
    this.sphereApiProvider = sphereApiProvider;
    this.localSourceProvider = localSourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageUploaderProvider = imageUploaderProvider;
    this.badgeCacheProvider = badgeCacheProvider;
    this.agentTagsProvider = agentTagsProvider;
    this.agentTagStoreProvider = agentTagStoreProvider;
    this.intercomProvider = intercomProvider;
    this.analyticsProvider = analyticsProvider;
    this.favouritesProvider = favouritesProvider;
  }

  @Override
  public AccountInteractor get() {
    // Each call asks every provider for a value, in the same order as the interactor's constructor
    // parameters. Whether dependencies are shared between calls therefore depends on what each
    // provider returns.
    return provideAccountInteractor(
        module,
        sphereApiProvider.get(),
        localSourceProvider.get(),
        preferencesProvider.get(),
        imageUploaderProvider.get(),
        badgeCacheProvider.get(),
        agentTagsProvider.get(),
        agentTagStoreProvider.get(),
        intercomProvider.get(),
        analyticsProvider.get(),
        favouritesProvider.get());
  }

  /**
   * Static entry point taking the same arguments as the constructor, for callers that wire
   * factories together.
   */
  public static AccountInteractorFactory create(
      AccountModule module,
      Provider<SphereApiService> sphereApiProvider,
      Provider<LocalDataSource> localSourceProvider,
      Provider<SpherePreferences> preferencesProvider,
      Provider<ImageUploader> imageUploaderProvider,
      Provider<BadgeCacheInteractor> badgeCacheProvider,
      Provider<AgentTagInteractor> agentTagsProvider,
      Provider<AgentTagStore> agentTagStoreProvider,
      Provider<IntercomRegistrar> intercomProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ExpertFavouriteRepository> favouritesProvider) {
    return new AccountInteractorFactory(
        module,
        sphereApiProvider,
        localSourceProvider,
        preferencesProvider,
        imageUploaderProvider,
        badgeCacheProvider,
        agentTagsProvider,
        agentTagStoreProvider,
        intercomProvider,
        analyticsProvider,
        favouritesProvider);
  }

  public static AccountInteractor provideAccountInteractor(
      AccountModule instance,
      SphereApiService sphereApi,
      LocalDataSource local,
      SpherePreferences preferences,
      ImageUploader imageUploader,
      BadgeCacheInteractor badgeCache,
      AgentTagInteractor agentTags,
      AgentTagStore agentTagStore,
      IntercomRegistrar intercom,
      AnalyticsTracker analyticsTracker,
      ExpertFavouriteRepository favourites) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null. As a static method, it can be used without a factory instance.
    return Preconditions.checkNotNull(
        instance.provideAccountInteractor(
            sphereApi,
            local,
            preferences,
            imageUploader,
            badgeCache,
            agentTags,
            agentTagStore,
            intercom,
            analyticsTracker,
            favourites), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
