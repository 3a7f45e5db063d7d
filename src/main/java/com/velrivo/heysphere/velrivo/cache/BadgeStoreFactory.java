/*
 * Produces ChatThreadManager objects through Dagger's Factory interface. get resolves four
 * providers: API, user repository, preferences and incessant thread manager. It passes them in
 * that order to the static provideChatThreadManager, which delegates to AccountModule and rejects
 * a null result. Since the module constructs a new manager each time, every get returns a distinct
 * instance.
 */
package com.velrivo.heysphere.velrivo.cache;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.core.incessant.IncessantThreadManager;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgeStoreFactory implements Factory<ChatThreadManager> {
  private final AccountModule module;

  private final Provider<SphereApiService> sphereApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SpherePreferences> preferencesProvider;

  private final Provider<IncessantThreadManager> incessantThreadManagerProvider;

  /**
   * Only records the providers; resolution is deferred to get.
   */
  public BadgeStoreFactory(
      AccountModule module,
      Provider<SphereApiService> sphereApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SpherePreferences> preferencesProvider,
      Provider<IncessantThreadManager> incessantThreadManagerProvider) {
    this.module = module;
    this.sphereApiProvider = sphereApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.incessantThreadManagerProvider = incessantThreadManagerProvider;
  }

  @Override
  public ChatThreadManager get() {
    // The argument order here must match provideChatThreadManager's parameters, which in turn
    // match the module method's order.
    return provideChatThreadManager(
        module,
        sphereApiProvider.get(),
        userRepositoryProvider.get(),
        preferencesProvider.get(),
        incessantThreadManagerProvider.get());
  }

  /**
   * Static creation entry with the same arguments as the constructor.
   */
  public static BadgeStoreFactory create(
      AccountModule module,
      Provider<SphereApiService> sphereApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SpherePreferences> preferencesProvider,
      Provider<IncessantThreadManager> incessantThreadManagerProvider) {
    return new BadgeStoreFactory(
        module,
        sphereApiProvider,
        userRepositoryProvider,
        preferencesProvider,
        incessantThreadManagerProvider);
  }

  public static ChatThreadManager provideChatThreadManager(
      AccountModule instance,
      SphereApiService api,
      UserRepository userRepository,
      SpherePreferences preferences,
      IncessantThreadManager incessantThreadManager) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the message if the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideChatThreadManager(api, userRepository, preferences, incessantThreadManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
