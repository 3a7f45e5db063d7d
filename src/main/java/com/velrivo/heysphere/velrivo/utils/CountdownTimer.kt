/*
 * Counts down from duration, calling onTick on the Android main thread once per timeUnit and then
 * onFinish. A Disposable is kept from start so that cancel can stop the sequence.
 */
package com.velrivo.heysphere.velrivo.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

abstract class CountdownTimer constructor(val duration: Long, private val timeUnit: TimeUnit) {

    /**
     * Assigned in doOnSubscribe when start runs. Until then it is null, so cancel does nothing.
     */
    private var disposable : Disposable? = null

    abstract fun onTick(sec : Long)
    abstract fun onFinish()

    /**
     * With duration 3 and SECONDS, onTick receives 3, 2 and 1 at one, two and three seconds, then
     * onFinish runs. Zero is never emitted, and a duration of 0 completes at once with no ticks.
     */
    fun start() {
        // Pairs each index of the range with one tick and emits the remaining count
        Observable.zip(Observable.range(0, duration.toInt()), Observable.interval(1L, timeUnit),
            BiFunction<Int, Long, Long> { t1, _ -> duration - t1 })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable> { disposable = it })
            .doOnNext(Consumer<Long> { t -> onTick(t) })
            .doOnComplete(Action { onFinish() })
            .subscribe()
    }


    /**
     * Disposing stops any further onTick calls and also prevents onFinish.
     */
    fun cancel() {
        disposable?.dispose()
    }

}
