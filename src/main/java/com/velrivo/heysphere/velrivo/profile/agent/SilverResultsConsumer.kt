/*
 * Appends the whole resolved silver list to the owning flow's results list, adding to whatever is
 * already there.
 */
package com.velrivo.heysphere.velrivo.profile.agent

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity
import io.reactivex.functions.Consumer

internal class SilverResultsConsumer(private val owner: SilverBadgeFlow)
    : Consumer<List<Pair<BadgeEntity, Int>>> {
    override fun accept(list: List<Pair<BadgeEntity, Int>>) {
        owner.results.addAll(list)
    }
}
