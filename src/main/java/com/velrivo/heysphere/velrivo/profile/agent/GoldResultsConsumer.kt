/*
 * Adds every pair of the resolved gold list to the owning flow's results list, after any earlier
 * contents.
 */
package com.velrivo.heysphere.velrivo.profile.agent

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity
import io.reactivex.functions.Consumer

internal class GoldResultsConsumer(private val owner: GoldBadgeFlow) : Consumer<List<Pair<BadgeEntity, Int>>> {
    override fun accept(list: List<Pair<BadgeEntity, Int>>) {
        owner.results.addAll(list)
    }
}
