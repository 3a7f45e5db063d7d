/*
 * Static helper that forwards seven dependencies, in parameter order, to
 * PresenterProvider.providePresenter and returns the NotificationsPresenter it builds. It has no
 * fields and implements no factory interface, so the calling component passes the module instance
 * and every argument on each call.
 */
package com.velrivo.heysphere.velrivo.base;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.NotificationInteractor;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Preconditions;

public final class PresenterModule_ProvidePresenterFactory {

  /**
   * Builds a new NotificationsPresenter through the module; a null result fails at injection.
   */
  public static NotificationsPresenter provide(PresenterProvider instance, AnalyticsTracker analytics,
      RealtimeSyncService realtimeSync, ActivityTracker activityTracker, SpherePreferences prefs,
      SphereApiService api, NotificationInteractor notificationInteractor, LocalDataSource localDataSource) {
    return Preconditions.checkNotNull(instance.providePresenter(analytics, realtimeSync, activityTracker,
        prefs, api, notificationInteractor, localDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
