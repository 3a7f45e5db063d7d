/*
 * Produces SeenMessageManager objects through Dagger's Factory interface. get resolves the
 * preferences, API and incessant thread manager providers and passes them, in the module method's
 * parameter order, to the static provideSeenMessageManager. That method delegates to AccountModule
 * and rejects a null result.
 */
package com.velrivo.heysphere.velrivo.cache;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.seen.SeenMessageManager;
import com.velrivo.heysphere.velrivo.core.incessant.IncessantThreadManager;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationStoreFactory implements Factory<SeenMessageManager> {
  private final AccountModule module;

  private final Provider<SpherePreferences> preferencesProvider;

  private final Provider<SphereApiService> sphereApiProvider;

  private final Provider<IncessantThreadManager> incessantThreadManagerProvider;

  /**
   * Only records the providers; nothing is resolved until get.
   */
  public ConversationStoreFactory(
      AccountModule module,
      Provider<SpherePreferences> preferencesProvider,
      Provider<SphereApiService> sphereApiProvider,
      Provider<IncessantThreadManager> incessantThreadManagerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.sphereApiProvider = sphereApiProvider;
    this.incessantThreadManagerProvider = incessantThreadManagerProvider;
  }

  @Override
  public SeenMessageManager get() {
    // Providers are resolved on every call, so a new SeenMessageManager is built each time with
    // whatever instances the providers return.
    return provideSeenMessageManager(
        module,
        preferencesProvider.get(),
        sphereApiProvider.get(),
        incessantThreadManagerProvider.get());
  }

  public static ConversationStoreFactory create(
      AccountModule module,
      Provider<SpherePreferences> preferencesProvider,
      Provider<SphereApiService> sphereApiProvider,
      Provider<IncessantThreadManager> incessantThreadManagerProvider) {
    return new ConversationStoreFactory(
        module, preferencesProvider, sphereApiProvider, incessantThreadManagerProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message if the module
   * returns null.
   */
  public static SeenMessageManager provideSeenMessageManager(
      AccountModule instance,
      SpherePreferences preferences,
      SphereApiService api,
      IncessantThreadManager threadManager) {
    return Preconditions.checkNotNull(
        instance.provideSeenMessageManager(preferences, api, threadManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
