/*
 * Fetches the badge for one gold map entry by its key through the owning flow's interactor and
 * pairs it with the entry's value.
 */
package com.velrivo.heysphere.velrivo.profile.agent

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity
import io.reactivex.functions.Function
import io.reactivex.Single

internal class GoldEntryLookup(private val owner: GoldBadgeFlow) :
        Function<Map.Entry<String, Int>, Single<Pair<BadgeEntity, Int>>> {
    override fun apply(entry: Map.Entry<String, Int>): Single<Pair<BadgeEntity, Int>> {
        return owner.owner.getBadgeInteractor().getBadge(entry.key)
                .map(DbBadgePairMapper(entry))
    }
}
