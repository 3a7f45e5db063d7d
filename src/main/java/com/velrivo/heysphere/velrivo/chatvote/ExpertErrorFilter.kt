package com.velrivo.heysphere.velrivo.chatvote

import io.reactivex.functions.Predicate
import retrofit2.HttpException

internal object ExpertErrorFilter : Predicate<Throwable> {
    /**
     * Same test as the other filters: HttpException with code() equal to 403.
     */
    override fun test(t: Throwable): Boolean {
        return t is HttpException && t.code() == 403
    }
}
