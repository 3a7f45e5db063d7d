/*
 * Passes an id list through unchanged, so that concatMapIterable emits each id in list order.
 */
package com.velrivo.heysphere.velrivo.chatvote

import io.reactivex.functions.Function

internal object StringListIdentity : Function<List<String>, List<String>> {
    override fun apply(it: List<String>): List<String> {
        return it
    }
}
