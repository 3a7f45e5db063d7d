/*
 * Builds the AnalyticsTracker by reading a context, preferences and a third tracker from their
 * providers and passing them to AppModule.provideAnalytics. create() is a static constructor,
 * get() resolves the providers, and proxyProvideAnalytics makes the module call plus a null check
 * that throws NullPointerException. This factory caches nothing; each get() calls provideAnalytics
 * again.
 */
package com.velrivo.heysphere.velrivo.di;

import android.content.Context;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.cache.AppsFlyerTracker;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleAnalyticsFactory implements Factory<AnalyticsTracker> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SpherePreferences> preferencesProvider;

    /**
     * Despite its generic name, this supplies the tracker's third constructor argument.
     */
    private final Provider<AppsFlyerTracker> analyticsProvider;

    public AppModuleAnalyticsFactory(AppModule module, Provider<Context> contextProvider,
                                     Provider<SpherePreferences> preferencesProvider, Provider<AppsFlyerTracker> analyticsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * A static creation helper equivalent to the constructor.
     */
    public static AppModuleAnalyticsFactory create(AppModule module,
                                                   Provider<Context> contextProvider, Provider<SpherePreferences> preferencesProvider,
                                                   Provider<AppsFlyerTracker> analyticsProvider) {
        return new AppModuleAnalyticsFactory(module, contextProvider, preferencesProvider, analyticsProvider);
    }

    public static AnalyticsTracker proxyProvideAnalytics(AppModule instance, Context context,
                                                         SpherePreferences preferences, AppsFlyerTracker analytics) {
        return Preconditions.checkNotNull(
                instance.provideAnalytics(context, preferences, analytics),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsTracker get() {
        // Each get() reads all three providers fresh, in the module's parameter order.
        return proxyProvideAnalytics(module, contextProvider.get(),
                preferencesProvider.get(), analyticsProvider.get());
    }
}
