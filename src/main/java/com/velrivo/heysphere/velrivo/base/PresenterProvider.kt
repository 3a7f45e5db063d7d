/*
 * Declares one unscoped @Provides method, which Dagger runs whenever a NotificationsPresenter is
 * requested. Each run builds the presenter from seven dependencies supplied by the component
 * graph.
 */
package com.velrivo.heysphere.velrivo.base

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.cache.NotificationInteractor
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import dagger.Module
import dagger.Provides

/**
 * Presenter module of the app component: every BaseActivity gets its own NotificationsPresenter.
 */
@Module
class PresenterProvider {

    /**
     * Arguments go to the constructor by position, in parameter order. The generated static helper
     * calls this method and rejects a null result, although the Kotlin return type already
     * excludes null.
     */
    @Provides
    fun providePresenter(
        analyticsManager: AnalyticsTracker,
        socketRepo: RealtimeSyncService,
        activityTracker: ActivityTracker,
        preferenceManager: SpherePreferences,
        remoteRepository: SphereApiService,
        notificationInteractor: NotificationInteractor,
        localRepo: LocalDataSource
    ): NotificationsPresenter = NotificationsPresenter(analyticsManager, socketRepo, activityTracker,
        preferenceManager, remoteRepository, notificationInteractor, localRepo)
}
