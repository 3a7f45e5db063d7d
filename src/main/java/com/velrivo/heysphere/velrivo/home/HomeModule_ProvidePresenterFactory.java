/*
 * Builds the home presenter through HomeModule. The factory keeps the module and one provider per
 * dependency. Each get resolves all eight dependencies at that moment and passes them, in the
 * order the module method declares, to the static provide. provide calls the module and rejects a
 * null result.
 */
package com.velrivo.heysphere.velrivo.home;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.NotificationInteractor;
import com.velrivo.heysphere.velrivo.core.incessant.IncessantThreadManager;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvidePresenterFactory implements Factory<HomePresenter2> {
    /**
     * The module instance whose provideHomePresenter method does the actual construction.
     */
    private final HomeModule module;
    /**
     * Each provider is queried only inside get, not when the factory is built, so every call can
     * see current bindings.
     */
    private final javax.inject.Provider<HomeView> viewProvider;
    private final javax.inject.Provider<NotificationInteractor> notificationInteractorProvider;
    private final javax.inject.Provider<RealtimeSyncService> serviceProvider;
    private final javax.inject.Provider<SpherePreferences> preferencesProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final javax.inject.Provider<LocalDataSource> localSourceProvider;
    private final javax.inject.Provider<SphereApiService> apiProvider;
    private final javax.inject.Provider<IncessantThreadManager> threadManagerProvider;

    public HomeModule_ProvidePresenterFactory(HomeModule module, javax.inject.Provider<HomeView> viewProvider, javax.inject.Provider<NotificationInteractor> notificationInteractorProvider, javax.inject.Provider<RealtimeSyncService> serviceProvider, javax.inject.Provider<SpherePreferences> preferencesProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<LocalDataSource> localSourceProvider, javax.inject.Provider<SphereApiService> apiProvider, javax.inject.Provider<IncessantThreadManager> threadManagerProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.notificationInteractorProvider = notificationInteractorProvider;
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.localSourceProvider = localSourceProvider;
        this.apiProvider = apiProvider;
        this.threadManagerProvider = threadManagerProvider;
    }

    @Override
    public HomePresenter2 get() {
        // The provider calls run in this argument order, which must match the parameter order of
        // provide and of the module method. Swapping two arguments of the same type would go
        // unnoticed.
        return provide(module, viewProvider.get(), notificationInteractorProvider.get(), serviceProvider.get(), preferencesProvider.get(), analyticsTrackerProvider.get(), localSourceProvider.get(), apiProvider.get(), threadManagerProvider.get());
    }


    /**
     * Can be called directly with ready instances, bypassing the providers.
     */
    public static HomePresenter2 provide(HomeModule module, HomeView view, NotificationInteractor notificationInteractor, RealtimeSyncService service, SpherePreferences preferences, AnalyticsTracker analyticsTracker, LocalDataSource localSource, SphereApiService api, IncessantThreadManager threadManager) {
        HomePresenter2 provided = module.provideHomePresenter(view, notificationInteractor, service, preferences, analyticsTracker, localSource, api, threadManager);
        // Throws with this message if the module returns null, so injected fields never get a null
        // presenter.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
