/*
 * Wires the home screen. The activity itself serves as the HomeView, and that view, along with the
 * notification, sync, preference, analytics, local data, API and thread-manager dependencies, is
 * passed into a new HomePresenter.
 */
package com.velrivo.heysphere.velrivo.home;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.NotificationInteractor;
import com.velrivo.heysphere.velrivo.core.incessant.IncessantThreadManager;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

public class HomeModule {

    /**
     * Returns the same activity object, so the view and the activity are one instance.
     */
    HomeView provideView(HomeActivity activity) {
        return activity;
    }

    HomePresenter2 provideHomePresenter(HomeView view,
                                        NotificationInteractor notificationInteractor,
                                        RealtimeSyncService service,
                                        SpherePreferences preferences,
                                        AnalyticsTracker analyticsTracker,
                                        LocalDataSource localSource,
                                        SphereApiService api,
                                        IncessantThreadManager threadManager) {
        // The presenter receives the view, so it holds a reference to the activity for as long as
        // it lives.
        return new HomePresenter(view, notificationInteractor, service, preferences,  analyticsTracker, localSource, api, threadManager);
    }

}
