package com.velrivo.heysphere.velrivo.profile.agent

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.Single

// Resolves every gold badge id against the local badges, collects the pairs into results
// and passes the original count on.
internal class GoldBadgeFlow(val owner: AgentProfileInteractor,
                             val results: ArrayList<Pair<BadgeEntity, Int>>) :
        Function<ApiAgentBadgeStat.BadgeCount, Single<ApiAgentBadgeStat.BadgeCount>> {
    override fun apply(badgeCount: ApiAgentBadgeStat.BadgeCount)
            : Single<ApiAgentBadgeStat.BadgeCount> {
        // Results are filled only as a side effect through GoldResultsConsumer; the value passed
        // on is the unchanged badgeCount from GoldCountSupplier, never the pairs themselves.
        return Observable.just<Map<String, Int>>(badgeCount.goldCountMap)
                .flatMapIterable(GoldEntrySetMapper)
                .flatMapSingle(GoldEntryLookup(this))
                .toList()
                .doOnSuccess(GoldResultsConsumer((this)))
                .map(GoldCountSupplier(badgeCount))
    }
}
