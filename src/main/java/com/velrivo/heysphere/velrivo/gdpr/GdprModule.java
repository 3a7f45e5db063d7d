/*
 * Supplies the GDPR screen's contract by building a GdprViewModel from the API service,
 * preferences and analytics tracker it is given.
 */
package com.velrivo.heysphere.velrivo.gdpr;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

public class GdprModule {

    public GdprViewContract providePresenter(SphereApiService api, SpherePreferences preferences, AnalyticsTracker analyticsTracker) {
        return new GdprViewModel(api, preferences, analyticsTracker);
    }

}
