/*
 * Builds a MessageSender from a RealtimeSyncService. get() reads tokenProvider on each call and
 * passes the result to AccountModule.provideMessageSender, throwing NullPointerException if the
 * module returns null. create wraps the constructor, and proxySession does the module call for a
 * RealtimeSyncService already in hand.
 */
package com.velrivo.heysphere.velrivo.cache;

import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MessageSender from AccountModule.provideMessageSender, passing the RealtimeSyncService held by
 * tokenProvider.
 */
public final class SessionFactory implements Factory<MessageSender> {
  private final AccountModule module;

  private final Provider<RealtimeSyncService> tokenProvider;

  public SessionFactory(AccountModule module, Provider<RealtimeSyncService> tokenProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public MessageSender get() {
    return Preconditions.checkNotNull(module.provideMessageSender(tokenProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionFactory create(AccountModule module, Provider<RealtimeSyncService> tokenProvider) {
    return new SessionFactory(module, tokenProvider);
  }

  /**
   * Bypasses tokenProvider, so the caller decides which RealtimeSyncService the sender gets.
   */
  public static MessageSender proxySession(AccountModule instance, RealtimeSyncService token) {
    return Preconditions.checkNotNull(instance.provideMessageSender(token), "Cannot return null from a non-@Nullable @Provides method");
  }
}
