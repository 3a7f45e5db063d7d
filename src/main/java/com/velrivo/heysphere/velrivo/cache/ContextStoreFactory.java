/*
 * Produces AppsFlyerTracker objects through Dagger's Factory interface. get resolves a Context and
 * the preferences and passes them to AccountModule.provideAppsFlyerTracker through the static
 * helper, which rejects a null result with a NullPointerException.
 */
package com.velrivo.heysphere.velrivo.cache;

import android.content.Context;

import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextStoreFactory implements Factory<AppsFlyerTracker> {
  private final AccountModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SpherePreferences> preferencesProvider;

  /**
   * Stores the providers without resolving them.
   */
  public ContextStoreFactory(
      AccountModule module,
      Provider<Context> contextProvider,
      Provider<SpherePreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppsFlyerTracker get() {
    return provideAppsFlyerTracker(module, contextProvider.get(), preferencesProvider.get());
  }

  public static ContextStoreFactory create(
      AccountModule module,
      Provider<Context> contextProvider,
      Provider<SpherePreferences> preferencesProvider) {
    return new ContextStoreFactory(module, contextProvider, preferencesProvider);
  }

  /**
   * Static form usable without a factory instance; a null from the module is turned into a
   * NullPointerException with this message.
   */
  public static AppsFlyerTracker provideAppsFlyerTracker(
      AccountModule instance, Context ctx, SpherePreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideAppsFlyerTracker(ctx, preferences), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
