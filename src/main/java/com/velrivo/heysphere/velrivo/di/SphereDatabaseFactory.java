/*
 * Supplies SphereDatabase by passing the Context from its provider to AppModule.provideDatabase
 * and checking the result for null.
 */
package com.velrivo.heysphere.velrivo.di;

import android.content.Context;

import com.velrivo.heysphere.velrivo.data.local.SphereDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SphereDatabaseFactory implements Factory<SphereDatabase> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public SphereDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Nothing is cached here, so each call asks the module again; any reuse of one database would
     * have to come from the module or from a wrapper around this factory.
     */
    @Override
    public SphereDatabase get() {
        return provideSphereDatabase(module, contextProvider.get());
    }

    public static SphereDatabaseFactory create(AppModule module,
                                               Provider<Context> contextProvider) {
        return new SphereDatabaseFactory(module, contextProvider);
    }

    /**
     * A null database throws NullPointerException with the message.
     */
    public static SphereDatabase provideSphereDatabase(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
