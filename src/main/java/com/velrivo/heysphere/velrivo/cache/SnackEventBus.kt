/*
 * Carries payment snack events to current subscribers only. Since it is a PublishSubject, late
 * subscribers miss earlier events and nothing is replayed.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.PaymentEvent

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SnackEventBus {

    private val snackEvents = PublishSubject.create<PaymentEvent>()

    fun observeSnackEvents(): Observable<PaymentEvent> {
        return snackEvents
    }

	fun emitPaymentDetailsUpdated() {
		snackEvents.onNext(PaymentEvent.PaymentDetailsUpdated)
	}


}
