/*
 * Builds paged lists of FavouriteExpert entries from incessant thread records. loadThreadSummaries
 * fetches the keyed thread map and hands it to ThreadCacheUpdater. ThreadListMapper then sorts the
 * map and slices one page by pageIndex and pageSize, calling back into buildSummaries. Per thread,
 * loadFavourite fetches the details on the io scheduler, and resolveThreadPair loads the other
 * user, either from the favourite or from the attendants, to form a thread/expert pair. The helper
 * classes receive this manager as an argument and read its paging fields and cache.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.core.incessant.IncessantThreadManager
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread
import com.velrivo.heysphere.velrivo.favourite.model.FavouriteExpert

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ChatThreadManager(
    private val remoteRepository: SphereApiService,
    private val mainInteractor: UserRepository,
    private val preferenceManager: SpherePreferences,
    private val incessantThreadInfoInteractor: IncessantThreadManager
) {

    private val tag = this::class.java.simpleName

    internal var pageIndex = 0

    /**
     * Number of threads per page. ThreadListMapper slices from pageIndex up to pageIndex + 12.
     */
    internal val pageSize = 12

    /**
     * Thread records keyed by string. The map is public and is shared with helpers that are given
     * this manager.
     */
    val threadCache = HashMap<String, ApiIncessantThreadInfo>()

    fun loadThreadSummaries(isConnected: Boolean): Single<List<FavouriteExpert>> {
        return incessantThreadInfoInteractor.loadThreads(isConnected)
            .doOnSuccess(ThreadCacheUpdater(this))
            .flatMap(ThreadListMapper(this))
    }

    @Suppress("UNCHECKED_CAST")
    internal fun buildSummaries(listOfIncessants: List<ApiIncessantThreadInfo>): Single<List<FavouriteExpert>> {
        return Single.just(listOfIncessants)
            .flattenAsObservable(ThreadInfoListPassThrough)
            .concatMapSingle(ThreadInfoSessionLoader(this))
            .map(SessionSelector)
            .toList() as Single<List<FavouriteExpert>>
    }

    internal fun loadFavourite(incessantThreadInfo: ApiIncessantThreadInfo) : Single<Pair<ApiIncessantThreadInfo, FavouriteExpert>> {
        return remoteRepository.getThreadDetails(incessantThreadInfo.threadId)
            .subscribeOn(Schedulers.io())
            .flatMap(ThreadSessionLoader(this, incessantThreadInfo))
    }

    internal fun resolveThreadPair(thread: ApiThread, incessantThreadInfo: ApiIncessantThreadInfo) : Single<Pair<ApiIncessantThreadInfo, FavouriteExpert>> {
        // With a favourite, its expertAgentId is used. Without one, if any link in the attendants
        // chain is null or no attendant matches, agentId is null and loadUser receives null.
        return thread.favourite?.let {
            // firstOrError takes the first user that loadUser emits and fails the Single if
            // loadUser completes without emitting one.
            mainInteractor.loadUser(it.expertAgentId)
                .firstOrError()
                .map(ChatSessionFactory(it, thread, incessantThreadInfo))
        } ?: run {
            // First attendant of the conversation that is neither the current agent nor the reserved id
            val agentId = thread.attendants?.resultList?.get(0)?.conversation?.attendants?.resultList?.firstOrNull {
                it.agentId != preferenceManager.agentId && it.agentId != "00000000000000000000000000000001"
            }?.agentId
            mainInteractor.loadUser(agentId)
                .firstOrError()
                .map(ReceivedChatSessionFactory(incessantThreadInfo, thread))
        }
    }

    internal fun loadChat(threadId: String, ownerId: String): Single<ApiChatElement> {
        return remoteRepository.getChatElement(threadId, ownerId)
            .subscribeOn(Schedulers.io())
    }

    fun resetPageIndex() {
        pageIndex = 0
    }

}
