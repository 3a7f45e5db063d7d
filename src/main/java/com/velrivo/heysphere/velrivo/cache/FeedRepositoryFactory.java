/*
 * Produces AgentTagInteractor instances for injection. get() resolves the four providers in the
 * module method's parameter order (remote, local, db, profile) and passes them to the module,
 * failing with NullPointerException if the module returns null. create wraps the constructor, and
 * proxyFeedRepository performs the same module call with values the caller already holds. Nothing
 * is cached between calls.
 */
package com.velrivo.heysphere.velrivo.cache;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies AgentTagInteractor from AccountModule.provideAgentTagInteractor using SphereApiService,
 * LocalDataSource, SpherePreferences and AgentTagStore.
 */
public final class FeedRepositoryFactory implements Factory<AgentTagInteractor> {
  private final AccountModule module;

  private final Provider<SphereApiService> remoteProvider;

  private final Provider<LocalDataSource> localProvider;

  private final Provider<SpherePreferences> dbProvider;

  /**
   * Supplies the AgentTagStore, which goes in as the fourth argument.
   */
  private final Provider<AgentTagStore> profileProvider;

  public FeedRepositoryFactory(
      AccountModule module,
      Provider<SphereApiService> remoteProvider,
      Provider<LocalDataSource> localProvider,
      Provider<SpherePreferences> dbProvider,
      Provider<AgentTagStore> profileProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.dbProvider = dbProvider;
    this.profileProvider = profileProvider;
  }

  /**
   * Providers are read afresh on every call, so the dependencies match whatever each provider
   * returns at that moment.
   */
  @Override
  public AgentTagInteractor get() {
    return Preconditions.checkNotNull(
        module.provideAgentTagInteractor(
            remoteProvider.get(), localProvider.get(), dbProvider.get(), profileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedRepositoryFactory create(
      AccountModule module,
      Provider<SphereApiService> remoteProvider,
      Provider<LocalDataSource> localProvider,
      Provider<SpherePreferences> dbProvider,
      Provider<AgentTagStore> profileProvider) {
    return new FeedRepositoryFactory(
        module, remoteProvider, localProvider, dbProvider, profileProvider);
  }

  /**
   * Skips the providers entirely; the caller must pass the same argument order as
   * provideAgentTagInteractor.
   */
  public static AgentTagInteractor proxyFeedRepository(
      AccountModule instance,
      SphereApiService remote,
      LocalDataSource local,
      SpherePreferences db,
      AgentTagStore profile) {
    return Preconditions.checkNotNull(
        instance.provideAgentTagInteractor(remote, local, db, profile),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
