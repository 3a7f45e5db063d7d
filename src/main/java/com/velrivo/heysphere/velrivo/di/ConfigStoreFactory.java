/*
 * Supplies the StorageManager binding: each get() takes a Context from its provider and passes it
 * to AppModule.provideLocalCache.
 */
package com.velrivo.heysphere.velrivo.di;

import android.content.Context;

import com.velrivo.heysphere.velrivo.data.local.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no cached StorageManager, so repeated get() calls reach the module each time.
 */
public final class ConfigStoreFactory implements Factory<StorageManager> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public ConfigStoreFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public StorageManager get() {
        return provideConfigStore(module, contextProvider.get());
    }

    public static ConfigStoreFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ConfigStoreFactory(module, contextProvider);
    }

    /**
     * The module method called here is provideLocalCache, not one named after this factory; a null
     * result throws NullPointerException with the message.
     */
    public static StorageManager provideConfigStore(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideLocalCache(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
