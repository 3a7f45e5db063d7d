package com.velrivo.heysphere.velrivo.chatvote

import io.reactivex.functions.Predicate
import retrofit2.HttpException

internal object DontKnowErrorFilter : Predicate<Throwable> {
    /**
     * True only for an HttpException whose code() is 403; other errors fail.
     */
    override fun test(t: Throwable): Boolean {
        return t is HttpException && t.code() == 403
    }
}
