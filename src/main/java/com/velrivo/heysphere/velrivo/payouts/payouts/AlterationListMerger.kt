/*
 * Concatenates two alteration lists by appending the second into the first and returning that same
 * list, so the first argument is mutated.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAlteration
import io.reactivex.functions.BiFunction

internal object AlterationListMerger: BiFunction<MutableList<ApiAlteration>, MutableList<ApiAlteration>, MutableList<ApiAlteration>> {

    override fun apply(first: MutableList<ApiAlteration>, second: MutableList<ApiAlteration>): MutableList<ApiAlteration> {
        first.addAll(second)

        return first
    }

}
