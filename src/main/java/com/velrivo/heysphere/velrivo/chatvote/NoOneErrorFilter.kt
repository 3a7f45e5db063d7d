package com.velrivo.heysphere.velrivo.chatvote

import io.reactivex.functions.Predicate
import retrofit2.HttpException

internal object NoOneErrorFilter : Predicate<Throwable> {
    /**
     * Matches only an HttpException with code() of 403; anything else is rejected.
     */
    override fun test(t: Throwable): Boolean {
        return t is HttpException && t.code() == 403
    }
}
