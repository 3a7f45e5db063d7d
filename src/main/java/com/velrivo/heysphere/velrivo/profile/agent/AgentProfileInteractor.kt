/*
 * Loads an agent's badge data for the profile screen and passes through the account interactor's
 * user and profile-meta streams. loadAgentProfile fetches badge stats and keeps them aside. It
 * then runs gold, silver and bronze badge steps in that fixed order, and finally combines the
 * stats and the three lists into one pair. loadAgentBadges turns the API's tag response into a
 * list of NamedId and Int pairs. Both run on the io scheduler and deliver on the Android main
 * thread.
 */
package com.velrivo.heysphere.velrivo.profile.agent

import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.cache.AccountInteractor
import com.velrivo.heysphere.velrivo.cache.BadgeCacheInteractor
import com.velrivo.heysphere.velrivo.cache.UserRepository
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.model.BadgeStats
import com.velrivo.heysphere.velrivo.data.model.NamedId
import com.velrivo.heysphere.velrivo.data.model.ProfileMeta
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity
import com.velrivo.heysphere.velrivo.profile.BadgeSet
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

class AgentProfileInteractor(
    private val remoteRepository: SphereApiService,
    private val localRepo: LocalDataSource,
    private val preferenceManager: SpherePreferences,
    private val mainInteractor: UserRepository,
    private val badgeCachedEntityInteractor: BadgeCacheInteractor,
    private val accountInteractor: AccountInteractor
) {

    fun getBadgeInteractor(): BadgeCacheInteractor {
        return badgeCachedEntityInteractor
    }

    fun getProfileFlowable(): Flowable<User> {
        return accountInteractor.currentUser
    }

    fun getProfileMeta(): Flowable<ProfileMeta> {
        return accountInteractor.observeProfileMeta()
    }

    /**
     * The stats reference and the three lists are new on each call and go to the steps below.
     * Stats are captured in doOnSuccess because later steps change the stream's value.
     * BadgeResultCombiner reads all four only after every flatMap before it has finished, since
     * each step waits on the previous one.
     */
    fun loadAgentProfile(agentId:String):Single<Pair<BadgeStats,BadgeSet>>{
        // The stats endpoint takes a list of ids, so the one id is wrapped.
        val singleList = listOf(agentId)
        val badgeStatsRef = AtomicReference<BadgeStats>()
        val goldBadges = ArrayList<Pair<BadgeEntity, Int>>()
        val silverBadges = ArrayList<Pair<BadgeEntity, Int>>()
        val bronzeBadges = ArrayList<Pair<BadgeEntity, Int>>()
        return remoteRepository.getAgentBadgeStats(singleList)
            .doOnSuccess(BadgeStatConsumer(badgeStatsRef,agentId))
            .map(BadgeCountExtractor(agentId))
            .flatMap(GoldBadgeFlow(this,goldBadges))
            .flatMap(SilverBadgeFlow(this,silverBadges))
            .flatMap(BronzeBadgeFlow(this,bronzeBadges))
            .map(BadgeResultCombiner(badgeStatsRef,goldBadges,silverBadges,bronzeBadges))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each tag is mapped on its own, then toList gathers the results in the same order; an empty
     * tag list yields an empty result list.
     */
    fun loadAgentBadges(agentId: String):Single<List<Pair<NamedId,Int>>>{
        return remoteRepository.getAgentTagsByQuery(agentId)
            .map(TagListExtractor)
            .flattenAsObservable(TagListPassThrough)
            .map(AgentTagToPairMapper)
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
