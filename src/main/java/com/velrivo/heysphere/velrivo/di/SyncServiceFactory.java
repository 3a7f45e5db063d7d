/*
 * Supplies RealtimeSyncService by resolving three providers and handing their values to
 * AppModule.provideSyncService, which decides how the service is built. The factory stores only
 * the module and the providers and never caches a service, so each get() yields whatever the
 * module returns for that call. create and the public constructor are equivalent.
 */
package com.velrivo.heysphere.velrivo.di;

import android.content.Context;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds RealtimeSyncService from the Context, SpherePreferences and AnalyticsTracker bindings.
 * apiServiceProvider is the one that supplies the AnalyticsTracker.
 */
public final class SyncServiceFactory implements Factory<RealtimeSyncService> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SpherePreferences> localStoreProvider;

    private final Provider<AnalyticsTracker> apiServiceProvider;

    public SyncServiceFactory(AppModule module, Provider<Context> contextProvider,
                              Provider<SpherePreferences> localStoreProvider,
                              Provider<AnalyticsTracker> apiServiceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.localStoreProvider = localStoreProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Providers are resolved in argument order: Context, then SpherePreferences, then
     * AnalyticsTracker; an exception in an earlier one keeps the later ones from running.
     */
    @Override
    public RealtimeSyncService get() {
        return provideSyncService(module, contextProvider.get(), localStoreProvider.get(), apiServiceProvider.get());
    }

    public static SyncServiceFactory create(AppModule module, Provider<Context> contextProvider,
                                            Provider<SpherePreferences> localStoreProvider,
                                            Provider<AnalyticsTracker> apiServiceProvider) {
        return new SyncServiceFactory(module, contextProvider, localStoreProvider, apiServiceProvider);
    }

    /**
     * The AnalyticsTracker is passed to the module unchanged in the third position; a null result
     * throws NullPointerException with the message.
     */
    public static RealtimeSyncService provideSyncService(AppModule instance, Context context,
                                                         SpherePreferences localStore,
                                                         AnalyticsTracker apiService) {
        return Preconditions.checkNotNull(instance.provideSyncService(context, localStore, apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
