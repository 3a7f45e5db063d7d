/*
 * RxJava error consumer that logs the throwable at error level under ProfilePresenter's tag;
 * INSTANCE is one shared instance.
 */
package com.velrivo.heysphere.velrivo.profile

import android.util.Log

internal class ErrorLogConsumer<T> : io.reactivex.functions.Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        Log.e(ProfilePresenter.logTag, "init: $t")
    }

    companion object {

        @JvmField val INSTANCE = ErrorLogConsumer<Throwable>()

    }

}
