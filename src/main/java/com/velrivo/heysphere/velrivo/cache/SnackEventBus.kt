package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.SnackEvent

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SnackEventBus {

    /**
     * A PublishSubject replays nothing, so a subscriber receives only events emitted after it
     * subscribes.
     */
    private val snackEvents = PublishSubject.create<SnackEvent>()

    fun observeSnackEvents(): Observable<SnackEvent> {
        return snackEvents
    }

	fun emitPaymentDetailsUpdated() {
		snackEvents.onNext(SnackEvent.PaymentDetailsUpdated)
	}


}
