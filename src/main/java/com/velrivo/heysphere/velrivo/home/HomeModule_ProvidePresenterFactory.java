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
     * Passes the eight dependencies through unchanged. The result becomes HomeActivity's
     * presenter, used from onCreate onward, so null is rejected here.
     */
    public static HomePresenter2 provide(HomeModule module, HomeView view, NotificationInteractor notificationInteractor, RealtimeSyncService service, SpherePreferences preferences, AnalyticsTracker analyticsTracker, LocalDataSource localSource, SphereApiService api, IncessantThreadManager threadManager) {
        HomePresenter2 provided = module.provideHomePresenter(view, notificationInteractor, service, preferences, analyticsTracker, localSource, api, threadManager);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
