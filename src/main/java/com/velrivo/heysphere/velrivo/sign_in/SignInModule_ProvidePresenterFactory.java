/*
 * Builds a SignInPresenter on request by resolving six providers and delegating to the held
 * module's providePresenter. get() resolves them in the order view, account, analytics, sync,
 * preferences, tag store, then calls the static providePresenter. Callers that already hold the
 * objects can call that static method directly and skip the providers.
 */
package com.velrivo.heysphere.velrivo.sign_in;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInModule_ProvidePresenterFactory implements Factory<SignInPresenter> {
  private final SignInModule module;

  private final Provider<SignInScreen> viewProvider;

  private final Provider<AccountInteractor> authRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<RealtimeSyncService> sessionStoreProvider;

  private final Provider<SpherePreferences> userStorageProvider;

  private final Provider<AgentTagStore> localStoreProvider;

  /**
   * Stores the module and providers only; nothing is resolved until get() runs.
   */
  public SignInModule_ProvidePresenterFactory(
      SignInModule module,
      Provider<SignInScreen> viewProvider,
      Provider<AccountInteractor> authRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<RealtimeSyncService> sessionStoreProvider,
      Provider<SpherePreferences> userStorageProvider,
      Provider<AgentTagStore> localStoreProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.userStorageProvider = userStorageProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public SignInPresenter get() {
    // Every call asks each provider again and gets a newly constructed presenter from the module,
    // so nothing is cached here; any sharing depends on the providers.
    return providePresenter(module, viewProvider.get(), authRepositoryProvider.get(), analyticsTrackerProvider.get(), sessionStoreProvider.get(), userStorageProvider.get(), localStoreProvider.get());
  }

  public static SignInPresenter providePresenter(
      SignInModule instance,
      SignInScreen view,
      AccountInteractor authRepository,
      AnalyticsTracker analyticsTracker,
      RealtimeSyncService sessionStore,
      SpherePreferences userStorage,
      AgentTagStore localStore) {
    // A null from the module method becomes a NullPointerException carrying this message; the
    // shown module method builds a new object each time, so it never returns null.
    return Preconditions.checkNotNull(instance.providePresenter(view, authRepository, analyticsTracker, sessionStore, userStorage, localStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
