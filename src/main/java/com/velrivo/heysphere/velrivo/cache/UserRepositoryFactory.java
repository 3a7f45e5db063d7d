/*
 * Produces UserRepository instances for injection. get() resolves the local, remote, db and cache
 * providers and passes them to AccountModule.provideUserRepository, rejecting a null result.
 * create wraps the constructor, and proxyUserRepository performs the same module call with ready
 * values. Because every get() calls the module again, whether a UserRepository is shared depends
 * on the module, not on this class.
 */
package com.velrivo.heysphere.velrivo.cache;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UserRepository by calling AccountModule.provideUserRepository with four dependencies, each
 * read from its provider on every get().
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final AccountModule module;

  private final Provider<LocalDataSource> localProvider;

  private final Provider<SphereApiService> remoteProvider;

  private final Provider<SpherePreferences> dbProvider;

  /**
   * Supplies the ExpertFavouriteRepository, passed last to provideUserRepository.
   */
  private final Provider<ExpertFavouriteRepository> cacheProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public UserRepositoryFactory(
      AccountModule module,
      Provider<LocalDataSource> localProvider,
      Provider<SphereApiService> remoteProvider,
      Provider<SpherePreferences> dbProvider,
      Provider<ExpertFavouriteRepository> cacheProvider) {
    this.module = module;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.dbProvider = dbProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public UserRepository get() {
    // Provider order must match the parameters of module.provideUserRepository. A null result throws
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideUserRepository(
            localProvider.get(), remoteProvider.get(), dbProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserRepositoryFactory create(
      AccountModule module,
      Provider<LocalDataSource> localProvider,
      Provider<SphereApiService> remoteProvider,
      Provider<SpherePreferences> dbProvider,
      Provider<ExpertFavouriteRepository> cacheProvider) {
    return new UserRepositoryFactory(module, localProvider, remoteProvider, dbProvider, cacheProvider);
  }

  /**
   * Takes the same four values in the module's parameter order; the providers stored on instances
   * are not involved.
   */
  public static UserRepository proxyUserRepository(
      AccountModule instance,
      LocalDataSource local,
      SphereApiService remote,
      SpherePreferences db,
      ExpertFavouriteRepository cache) {
    return Preconditions.checkNotNull(
        instance.provideUserRepository(local, remote, db, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
