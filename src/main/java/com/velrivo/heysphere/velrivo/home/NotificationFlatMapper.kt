/*
 * Turns one API notification into an Observable of app notifications through the presenter's
 * interactor; the enqueue pipeline flatMaps these, so one input may yield any number.
 */
package com.velrivo.heysphere.velrivo.home

import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiNotification
import io.reactivex.functions.Function
import io.reactivex.Observable

internal class NotificationFlatMapper(private val presenter: HomePresenter) : Function<ApiNotification, Observable<out Notification>> {
    override fun apply(it: ApiNotification): Observable<out Notification> {
        return presenter.notificationInteractor.mapNotification(it)
    }
}
