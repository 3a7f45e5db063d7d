/*
 * Produces BadgeCacheInteractor objects through Dagger's Factory interface. get resolves the API
 * and local source providers and hands the values to AccountModule.provideBadgeCacheInteractor,
 * whose result is checked for null before being returned.
 */
package com.velrivo.heysphere.velrivo.cache;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgentStoreFactory implements Factory<BadgeCacheInteractor> {
  private final AccountModule module;

  private final Provider<SphereApiService> sphereApiProvider;

  private final Provider<LocalDataSource> localSourceProvider;

  /**
   * Stores the module and providers only; nothing is resolved until get.
   */
  public AgentStoreFactory(
      AccountModule module,
      Provider<SphereApiService> sphereApiProvider,
      Provider<LocalDataSource> localSourceProvider) {
    this.module = module;
    this.sphereApiProvider = sphereApiProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public BadgeCacheInteractor get() {
    return provideBadgeCacheInteractor(module, sphereApiProvider.get(), localSourceProvider.get());
  }

  public static AgentStoreFactory create(
      AccountModule module,
      Provider<SphereApiService> sphereApiProvider,
      Provider<LocalDataSource> localSourceProvider) {
    return new AgentStoreFactory(module, sphereApiProvider, localSourceProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null, so callers
   * never receive a null interactor.
   */
  public static BadgeCacheInteractor provideBadgeCacheInteractor(
      AccountModule instance, SphereApiService api, LocalDataSource localSource) {
    return Preconditions.checkNotNull(
        instance.provideBadgeCacheInteractor(api, localSource), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
