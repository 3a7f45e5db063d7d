/*
 * Each get() and each proxyDatabase call invokes the module afresh, so whether callers share one
 * SnackEventBus depends only on the module. A null return throws NullPointerException with the
 * given message.
 */
package com.velrivo.heysphere.velrivo.cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SnackEventBus from AccountModule.provideSnackEventBus, which takes no dependencies, so only the
 * module is held.
 */
public final class DatabaseFactory implements Factory<SnackEventBus> {
  private final AccountModule module;

  public DatabaseFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public SnackEventBus get() {
    return Preconditions.checkNotNull(module.provideSnackEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static DatabaseFactory create(AccountModule module) {
    return new DatabaseFactory(module);
  }

  public static SnackEventBus proxyDatabase(AccountModule instance) {
    return Preconditions.checkNotNull(instance.provideSnackEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
