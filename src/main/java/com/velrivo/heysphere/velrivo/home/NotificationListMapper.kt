package com.velrivo.heysphere.velrivo.home

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiNotification
import io.reactivex.functions.Function

// Hands the list on unchanged so it can be flattened into single notifications.
internal object NotificationListMapper : Function<List<ApiNotification>, List<ApiNotification>> {
    override fun apply(notifications: List<ApiNotification>): List<ApiNotification> {
        return notifications.asNotificationList()
    }

    /**
     * This identity extension returns the same list instance without copying, so the flattening
     * step sees the caller's list.
     */
    fun List<ApiNotification>.asNotificationList(): List<ApiNotification> {
        return this
    }
}
