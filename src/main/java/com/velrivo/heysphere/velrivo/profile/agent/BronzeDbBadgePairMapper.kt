/*
 * Pairs a badge loaded from the local store with the value held in the map entry it was looked up
 * for.
 */
package com.velrivo.heysphere.velrivo.profile.agent

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity
import io.reactivex.functions.Function

internal class BronzeDbBadgePairMapper(private val entry: Map.Entry<String, Int>) :
        Function<BadgeEntity, Pair<BadgeEntity, Int>> {
    override fun apply(dbBadge: BadgeEntity): Pair<BadgeEntity, Int> {
        return Pair(dbBadge, entry.value)
    }
}
