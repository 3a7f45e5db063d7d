/*
 * Returns the id list unchanged, so concatMapIterable emits each id in list order.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

import io.reactivex.functions.Function

object ExpertIdListMapper : Function<List<String>, List<String>> {
    override fun apply(it: List<String>): List<String> {
        return it
    }
}
