/*
 * Joins the badge stats held in a shared reference with the three collected badge lists into one
 * pair, ignoring the incoming count.
 */
package com.velrivo.heysphere.velrivo.profile.agent

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity
import com.velrivo.heysphere.velrivo.data.model.BadgeStats
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat
import com.velrivo.heysphere.velrivo.profile.BadgeSet
import io.reactivex.functions.Function
import java.util.concurrent.atomic.AtomicReference

internal class BadgeResultCombiner(private val reference: AtomicReference<BadgeStats>,
                                   private val goldList: ArrayList<Pair<BadgeEntity, Int>>,
                                   private val silverList: ArrayList<Pair<BadgeEntity, Int>>,
                                   private val bronzeList: ArrayList<Pair<BadgeEntity, Int>>) :
        Function<ApiAgentBadgeStat.BadgeCount, Pair<BadgeStats, BadgeSet>> {
    override fun apply(it: ApiAgentBadgeStat.BadgeCount): Pair<BadgeStats, BadgeSet> {
        // The reference and lists are read only when this runs, so the result reflects whatever
        // earlier steps of the chain have stored in them by then.
        return Pair(reference.get(), BadgeSet(goldList, silverList, bronzeList))
    }
}
