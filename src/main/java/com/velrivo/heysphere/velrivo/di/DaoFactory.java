/*
 * Supplies LocalDataSource by passing the SphereDatabase from its provider to
 * AppModule.provideUserDao, checked for null.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SphereDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoFactory implements Factory<LocalDataSource> {
    private final AppModule module;

    private final Provider<SphereDatabase> databaseProvider;

    public DaoFactory(AppModule module, Provider<SphereDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * The database provider is resolved first on each call, so getting a LocalDataSource also runs
     * whatever that provider does to produce the SphereDatabase.
     */
    @Override
    public LocalDataSource get() {
        return provideUserDao(module, databaseProvider.get());
    }

    public static DaoFactory create(AppModule module, Provider<SphereDatabase> databaseProvider) {
        return new DaoFactory(module, databaseProvider);
    }

    /**
     * A null from provideUserDao throws NullPointerException with the message.
     */
    public static LocalDataSource provideUserDao(AppModule instance, SphereDatabase database) {
        return Preconditions.checkNotNull(instance.provideUserDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }
}
