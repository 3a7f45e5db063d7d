/*
 * Turns the silver count map into its entry set so each entry can be emitted separately.
 */
package com.velrivo.heysphere.velrivo.profile.agent

import io.reactivex.functions.Function

internal object SilverEntrySetMapper : Function<Map<String, Int>, Set<Map.Entry<String, Int>>> {
    override fun apply(map: Map<String, Int>): Set<Map.Entry<String, Int>> {
        return map.entries
    }
}
