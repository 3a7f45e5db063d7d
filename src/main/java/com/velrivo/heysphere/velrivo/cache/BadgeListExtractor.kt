/*
 * Pulls the result list out of a page of badges so each badge can be emitted on its own.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiBadge
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage

import io.reactivex.functions.Function

object BadgeListExtractor : Function<ApiResultPage<ApiBadge>, List<ApiBadge>> {

    override fun apply(t: ApiResultPage<ApiBadge>): List<ApiBadge> = t.resultList

}
