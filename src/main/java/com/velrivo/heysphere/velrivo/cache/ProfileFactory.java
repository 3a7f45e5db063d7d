/*
 * Produces AgentProfileInteractor instances. get() resolves six providers in parameter order
 * (remote, local, db, cache, preference, api) and passes them to
 * AccountModule.provideAgentProfileInteractor, turning a null result into a NullPointerException.
 * Because UserRepository, BadgeCacheInteractor and AccountInteractor are themselves injected
 * types, resolving this factory resolves their providers too. proxyProfile performs the same call
 * for values the caller already holds, and no instance is kept between calls.
 */
package com.velrivo.heysphere.velrivo.cache;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AgentProfileInteractor from AccountModule.provideAgentProfileInteractor, which needs six dependencies, among
 * them UserRepository, BadgeCacheInteractor and AccountInteractor.
 */
public final class ProfileFactory implements Factory<AgentProfileInteractor> {
  private final AccountModule module;

  private final Provider<SphereApiService> remoteProvider;

  private final Provider<LocalDataSource> localProvider;

  private final Provider<SpherePreferences> dbProvider;

  private final Provider<UserRepository> cacheProvider;

  /**
   * Supplies the BadgeCacheInteractor, passed fifth.
   */
  private final Provider<BadgeCacheInteractor> preferenceProvider;

  /**
   * Supplies the AccountInteractor, passed last to the module method.
   */
  private final Provider<AccountInteractor> apiProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public ProfileFactory(
      AccountModule module,
      Provider<SphereApiService> remoteProvider,
      Provider<LocalDataSource> localProvider,
      Provider<SpherePreferences> dbProvider,
      Provider<UserRepository> cacheProvider,
      Provider<BadgeCacheInteractor> preferenceProvider,
      Provider<AccountInteractor> apiProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.dbProvider = dbProvider;
    this.cacheProvider = cacheProvider;
    this.preferenceProvider = preferenceProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Provider reads happen in argument order on each call; nothing is memoized here.
   */
  @Override
  public AgentProfileInteractor get() {
    return Preconditions.checkNotNull(
        module.provideAgentProfileInteractor(
            remoteProvider.get(),
            localProvider.get(),
            dbProvider.get(),
            cacheProvider.get(),
            preferenceProvider.get(),
            apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AgentProfileInteractor proxyProfile(AccountModule instance, SphereApiService remote,
      LocalDataSource local, SpherePreferences db, UserRepository cache,
      BadgeCacheInteractor preference, AccountInteractor api) {
    return Preconditions.checkNotNull(
        instance.provideAgentProfileInteractor(remote, local, db, cache, preference, api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
