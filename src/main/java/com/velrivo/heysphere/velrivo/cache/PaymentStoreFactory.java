/*
 * Produces ExpertFavouriteRepository objects through Dagger's Factory interface. get resolves the
 * preferences, API and local source providers and hands them, in that order, to the static
 * provideExpertFavouriteRepository. That method delegates to AccountModule and throws a
 * NullPointerException if the module returns null.
 */
package com.velrivo.heysphere.velrivo.cache;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentStoreFactory implements Factory<ExpertFavouriteRepository> {
  private final AccountModule module;

  private final Provider<SpherePreferences> preferencesProvider;

  private final Provider<SphereApiService> sphereApiProvider;

  private final Provider<LocalDataSource> localSourceProvider;

  /**
   * Stores the providers only; they are resolved on each get call.
   */
  public PaymentStoreFactory(
      AccountModule module,
      Provider<SpherePreferences> preferencesProvider,
      Provider<SphereApiService> sphereApiProvider,
      Provider<LocalDataSource> localSourceProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.sphereApiProvider = sphereApiProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public ExpertFavouriteRepository get() {
    return provideExpertFavouriteRepository(
        module, preferencesProvider.get(), sphereApiProvider.get(), localSourceProvider.get());
  }

  public static PaymentStoreFactory create(
      AccountModule module,
      Provider<SpherePreferences> preferencesProvider,
      Provider<SphereApiService> sphereApiProvider,
      Provider<LocalDataSource> localSourceProvider) {
    return new PaymentStoreFactory(module, preferencesProvider, sphereApiProvider, localSourceProvider);
  }

  /**
   * Argument order matches AccountModule.provideExpertFavouriteRepository: preferences, then API,
   * then local source.
   */
  public static ExpertFavouriteRepository provideExpertFavouriteRepository(
      AccountModule instance,
      SpherePreferences preferences,
      SphereApiService api,
      LocalDataSource local) {
    return Preconditions.checkNotNull(
        instance.provideExpertFavouriteRepository(preferences, api, local), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
