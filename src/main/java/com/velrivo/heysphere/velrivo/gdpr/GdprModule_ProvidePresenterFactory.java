package com.velrivo.heysphere.velrivo.gdpr;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory object holds the module and the providers, so it can be reused for many get calls.
 */
public final class GdprModule_ProvidePresenterFactory
        implements Factory<GdprViewContract> {
    private final GdprModule module;
    private final Provider<SphereApiService> apiProvider;
    private final Provider<SpherePreferences> preferencesProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public GdprModule_ProvidePresenterFactory(GdprModule module, Provider<SphereApiService> apiProvider,
            Provider<SpherePreferences> preferencesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Resolves each dependency from its provider at call time, then goes through the static
     * provide path.
     */
    @Override
    public GdprViewContract get() {
        return provide(module, apiProvider.get(), preferencesProvider.get(), analyticsTrackerProvider.get());
    }

    /**
     * Usable without a factory instance. It just forwards to the module and checks the result.
     */
    public static GdprViewContract provide(GdprModule module, SphereApiService api, SpherePreferences preferences, AnalyticsTracker analyticsTracker) {
        GdprViewContract provided = module.providePresenter(api, preferences, analyticsTracker);
        // Throws with this message if the module method returns null, so callers never receive a
        // null contract.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
