/*
 * Produces AgentColorPalette objects through Dagger's Factory interface. get resolves the
 * AgentTagStore provider and hands the store to AccountModule.provideAgentColorPalette, with a
 * null result rejected by Preconditions.checkNotNull.
 */
package com.velrivo.heysphere.velrivo.cache;

import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingStoreFactory implements Factory<AgentColorPalette> {
  private final AccountModule module;

  private final Provider<AgentTagStore> agentTagStoreProvider;

  public OnboardingStoreFactory(
      AccountModule module, Provider<AgentTagStore> agentTagStoreProvider) {
    this.module = module;
    this.agentTagStoreProvider = agentTagStoreProvider;
  }

  @Override
  public AgentColorPalette get() {
    return provideAgentColorPalette(module, agentTagStoreProvider.get());
  }

  public static OnboardingStoreFactory create(
      AccountModule module, Provider<AgentTagStore> agentTagStoreProvider) {
    return new OnboardingStoreFactory(module, agentTagStoreProvider);
  }

  /**
   * Static form of get's work; a null palette from the module becomes a NullPointerException with
   * this message.
   */
  public static AgentColorPalette provideAgentColorPalette(
      AccountModule instance, AgentTagStore tagStore) {
    return Preconditions.checkNotNull(
        instance.provideAgentColorPalette(tagStore), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
