/*
 * Supplies AgentTagStore from AppModule.provideNoOpCache, which takes no arguments, so this
 * factory needs no providers.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceStoreFactory implements Factory<AgentTagStore> {
    private final AppModule module;

    public PreferenceStoreFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Every call reaches the module again; whether the same AgentTagStore comes back is up to
     * provideNoOpCache.
     */
    @Override
    public AgentTagStore get() {
        return providePreferenceStore(module);
    }

    public static PreferenceStoreFactory create(AppModule module) {
        return new PreferenceStoreFactory(module);
    }

    public static AgentTagStore providePreferenceStore(AppModule instance) {
        // A null result throws NullPointerException with the message.
        return Preconditions.checkNotNull(instance.provideNoOpCache(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
