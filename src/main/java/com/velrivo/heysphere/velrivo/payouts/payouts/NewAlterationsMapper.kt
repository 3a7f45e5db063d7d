/*
 * Keeps only alterations whose id sorts after lastId by String comparison, returned as a new
 * mutable list; with lastId "b", ids "a" and "b" are dropped and "c" is kept.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAlteration
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage
import io.reactivex.functions.Function

internal class NewAlterationsMapper(private val lastId: String): Function<ApiResultPage<ApiAlteration>, MutableList<ApiAlteration>> {

    override fun apply(it: ApiResultPage<ApiAlteration>): MutableList<ApiAlteration> {
        return it
                .resultList
                .filter { alteration -> alteration.id > lastId }
                .toMutableList()

    }

}
