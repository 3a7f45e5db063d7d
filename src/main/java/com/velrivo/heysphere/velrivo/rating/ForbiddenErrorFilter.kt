/*
 * Predicate that matches only Retrofit HttpException errors carrying HTTP status 403, Forbidden.
 */
package com.velrivo.heysphere.velrivo.rating

import io.reactivex.functions.Predicate
import retrofit2.HttpException

internal object ForbiddenErrorFilter : Predicate<Throwable> {
    override fun test(it: Throwable): Boolean = it is HttpException && it.code() == 403
}
