/*
 * Drops the resolved silver list and hands back the count given at construction, so the chain
 * carries the original count onward once the results are stored.
 */
package com.velrivo.heysphere.velrivo.profile.agent

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat
import io.reactivex.functions.Function

internal class SilverCountSupplier(private val count: ApiAgentBadgeStat.BadgeCount) :
        Function<List<Pair<BadgeEntity, Int>>, ApiAgentBadgeStat.BadgeCount> {
    override fun apply(list: List<Pair<BadgeEntity, Int>>): ApiAgentBadgeStat.BadgeCount {
        return this.count
    }
}
