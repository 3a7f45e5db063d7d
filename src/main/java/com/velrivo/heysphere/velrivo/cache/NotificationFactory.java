/*
 * Produces TagRepository instances by resolving five providers in the order remote, local, cache,
 * db, api and passing them to AccountModule.provideTagRepository. A null result becomes a
 * NullPointerException. The UserRepository it needs is itself an injected type, supplied through
 * cacheProvider. proxyNotification offers the same module call for values already in hand, and
 * with no static create method the constructor is the only way to build the factory.
 */
package com.velrivo.heysphere.velrivo.cache;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TagRepository from AccountModule.provideTagRepository, which takes five dependencies, including
 * a UserRepository.
 */
public final class NotificationFactory implements Factory<TagRepository> {
  private final AccountModule module;

  private final Provider<SphereApiService> remoteProvider;

  private final Provider<LocalDataSource> localProvider;

  private final Provider<UserRepository> cacheProvider;

  private final Provider<SpherePreferences> dbProvider;

  /**
   * Supplies the AnalyticsTracker, handed to the module as the fifth argument.
   */
  private final Provider<AnalyticsTracker> apiProvider;

  public NotificationFactory(
      AccountModule module,
      Provider<SphereApiService> remoteProvider,
      Provider<LocalDataSource> localProvider,
      Provider<UserRepository> cacheProvider,
      Provider<SpherePreferences> dbProvider,
      Provider<AnalyticsTracker> apiProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.cacheProvider = cacheProvider;
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * All five providers are resolved before the module method runs, so a failing provider stops
   * construction before the module is called.
   */
  @Override
  public TagRepository get() {
    return Preconditions.checkNotNull(
        module.provideTagRepository(
            remoteProvider.get(),
            localProvider.get(),
            cacheProvider.get(),
            dbProvider.get(),
            apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TagRepository proxyNotification(
      AccountModule instance,
      SphereApiService remote,
      LocalDataSource local,
      UserRepository cache,
      SpherePreferences db,
      AnalyticsTracker api) {
    return Preconditions.checkNotNull(
        instance.provideTagRepository(remote, local, cache, db, api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
