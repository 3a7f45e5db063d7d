/*
 * Builds a NotificationInteractor for the dependency graph. Each get() resolves seven providers
 * and hands their values, with the AccountModule held here, to proxyChatService, which calls the
 * module and rejects a null result. Callers that already hold the seven dependencies can call
 * proxyChatService directly and skip the providers. No instance is kept between calls, so each
 * get() yields whatever the module returns for that call.
 */
package com.velrivo.heysphere.velrivo.cache;

import android.content.Context;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NotificationInteractor through AccountModule.provideNotificationInteractor from seven dependencies. There
 * is no static create method, so instances come from the constructor.
 */
public final class ChatServiceFactory implements Factory<NotificationInteractor> {
  /**
   * Module whose provideNotificationInteractor does the actual construction; the factory adds only
   * provider lookup and the null check.
   */
  private final AccountModule module;

  private final Provider<SphereApiService> remoteProvider;

  private final Provider<UserRepository> cacheProvider;

  private final Provider<SpherePreferences> dbProvider;

  private final Provider<AgentTagStore> apiProvider;

  private final Provider<LocalDataSource> localProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BadgeCacheInteractor> preferenceProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get(), so a provider that
   * would fail does not fail here.
   */
  public ChatServiceFactory(
      AccountModule module,
      Provider<SphereApiService> remoteProvider,
      Provider<UserRepository> cacheProvider,
      Provider<SpherePreferences> dbProvider,
      Provider<AgentTagStore> apiProvider,
      Provider<LocalDataSource> localProvider,
      Provider<Context> contextProvider,
      Provider<BadgeCacheInteractor> preferenceProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.cacheProvider = cacheProvider;
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
    this.localProvider = localProvider;
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public NotificationInteractor get() {
    // Delegates to proxyChatService so the null check sits in one place. The seven providers are
    // read in the order provideNotificationInteractor declares its parameters.
    return proxyChatService(
        module,
        remoteProvider.get(),
        cacheProvider.get(),
        dbProvider.get(),
        apiProvider.get(),
        localProvider.get(),
        contextProvider.get(),
        preferenceProvider.get());
  }

  /**
   * Argument order follows provideNotificationInteractor, so callers passing values by hand must
   * keep remote, cache, db, api, local, context, preference in that sequence.
   */
  public static NotificationInteractor proxyChatService(AccountModule instance,
      SphereApiService remote, UserRepository cache, SpherePreferences db, AgentTagStore api,
      LocalDataSource local, Context context, BadgeCacheInteractor preference) {
    // Throws NullPointerException if provideNotificationInteractor returns null.
    return Preconditions.checkNotNull(
        instance.provideNotificationInteractor(remote, cache, db, api, local, context, preference),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
