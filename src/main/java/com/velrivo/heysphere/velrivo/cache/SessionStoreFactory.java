/*
 * Produces IntercomRegistrar objects through Dagger's Factory interface. get resolves the
 * preferences provider and passes the value to AccountModule.provideIntercomRegistrar, and a null
 * result is rejected by Preconditions.checkNotNull.
 */
package com.velrivo.heysphere.velrivo.cache;

import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<IntercomRegistrar> {
  private final AccountModule module;

  private final Provider<SpherePreferences> preferencesProvider;

  public SessionStoreFactory(
      AccountModule module, Provider<SpherePreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IntercomRegistrar get() {
    return provideIntercomRegistrar(module, preferencesProvider.get());
  }

  public static SessionStoreFactory create(
      AccountModule module, Provider<SpherePreferences> preferencesProvider) {
    return new SessionStoreFactory(module, preferencesProvider);
  }

  /**
   * Static form usable without a factory instance; a null from the module becomes a
   * NullPointerException with the given message.
   */
  public static IntercomRegistrar provideIntercomRegistrar(
      AccountModule instance, SpherePreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideIntercomRegistrar(preferences), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
