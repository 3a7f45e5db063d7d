/*
 * Produces IncessantThreadManager objects through Dagger's Factory interface. Each get resolves
 * the API and realtime sync providers and passes them to
 * AccountModule.provideIncessantThreadManager, which builds a new manager, rejecting a null result
 * with Preconditions.checkNotNull.
 */
package com.velrivo.heysphere.velrivo.cache;

import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.core.incessant.IncessantThreadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<IncessantThreadManager> {
  private final AccountModule module;

  private final Provider<SphereApiService> sphereApiProvider;

  private final Provider<RealtimeSyncService> realtimeSyncProvider;

  /**
   * Keeps the providers unresolved until get is called.
   */
  public ApiClientFactory(
      AccountModule module,
      Provider<SphereApiService> sphereApiProvider,
      Provider<RealtimeSyncService> realtimeSyncProvider) {
    this.module = module;
    this.sphereApiProvider = sphereApiProvider;
    this.realtimeSyncProvider = realtimeSyncProvider;
  }

  @Override
  public IncessantThreadManager get() {
    return provideIncessantThreadManager(
        module, sphereApiProvider.get(), realtimeSyncProvider.get());
  }

  public static ApiClientFactory create(
      AccountModule module,
      Provider<SphereApiService> sphereApiProvider,
      Provider<RealtimeSyncService> realtimeSyncProvider) {
    return new ApiClientFactory(module, sphereApiProvider, realtimeSyncProvider);
  }

  /**
   * Static form usable without a factory instance; a null from the module becomes a
   * NullPointerException with the message shown.
   */
  public static IncessantThreadManager provideIncessantThreadManager(
      AccountModule instance, SphereApiService api, RealtimeSyncService realtimeSync) {
    return Preconditions.checkNotNull(
        instance.provideIncessantThreadManager(api, realtimeSync), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
