/*
 * Groups the local data source, remote API service, preferences, chat store and analytics tracker
 * as private constructor properties, alongside a logging tag.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.api.SphereApiService as RemoteRepository
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences as PreferenceManager

class ChatRepositories(private val localRepo: LocalDataSource, private val remoteRepository: RemoteRepository,
                       private val preferenceManager: PreferenceManager, private val chatStates: ChatStore,
                       private val analyticManager: AnalyticsTracker) {


    /**
     * Resolves to "ChatRepositories", the class's simple name.
     */
    private val tag: String = ChatRepositories::class.java.simpleName

}
