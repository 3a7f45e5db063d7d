/*
 * Bridges the Context binding to AppModule.provideLocalStore so the graph can inject
 * SpherePreferences; the factory itself keeps no instance.
 */
package com.velrivo.heysphere.velrivo.di;

import android.content.Context;

import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SpherePreferences from the Context binding through provideLocalStore. Each get() resolves
 * the context and calls the module again.
 */
public final class LocalStoreFactory implements Factory<SpherePreferences> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public LocalStoreFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SpherePreferences get() {
        return provideLocalStore(module, contextProvider.get());
    }

    /**
     * Static shortcut equal to the constructor; the module and provider are stored as given.
     */
    public static LocalStoreFactory create(AppModule module, Provider<Context> contextProvider) {
        return new LocalStoreFactory(module, contextProvider);
    }

    /**
     * Null from provideLocalStore ends in NullPointerException with the message, so
     * SpherePreferences is never injected as null through this path.
     */
    public static SpherePreferences provideLocalStore(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideLocalStore(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
