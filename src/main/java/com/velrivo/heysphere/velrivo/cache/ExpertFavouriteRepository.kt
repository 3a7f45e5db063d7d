/*
 * Keeps a map of agent favourites keyed by agent id, filled from the remote favourites list and
 * pruned through the delete flow. fetchAllFavourites loads every favourite on the io scheduler and
 * caches each one through FavouritesCacher. deleteFavourite makes the remote call, lets
 * ResponseHandler react to each response, then looks up the agent locally and passes it to
 * UserClearer.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.model.AgentFavourite
import com.velrivo.heysphere.velrivo.api.SphereApiService
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** In-Memory Repository of [com.velrivo.heysphere.velrivo.data.remote.api_model.ApiExpertFavourite] scope*/
class ExpertFavouriteRepository(
    private val preferenceManager: SpherePreferences,
    private val remoteRepository: SphereApiService,
    internal val localRepo: LocalDataSource
) {
    private val disposables = CompositeDisposable()

    /**
     * Keyed by agentId, so a second favourite for the same agent replaces the first.
     */
    private val favourites = HashMap<String, AgentFavourite>()

    fun fetchAllFavourites(): Completable {
        // Completes once the page has been cached; ignoreElement discards the page itself.
        return remoteRepository.getExpertFavourites().subscribeOn(Schedulers.io())
            .doOnSuccess(FavouritesCacher(this)).ignoreElement()
    }

    fun addFavourite(expertFavourite: AgentFavourite) {
        // Overwrites any existing entry for the same agent.
        favourites[expertFavourite.agentId] = expertFavourite
    }

    fun removeFavourite(agentId: String) {
        // Does nothing if agentId is not in the map.
        favourites.remove(agentId)
    }

    fun deleteFavourite(expertFavourite: AgentFavourite): Completable {
        // Each response emission triggers a local agent lookup; if the agent is missing locally,
        // the Maybe completes empty and UserClearer is not called. The Completable finishes after
        // all lookups finish.
        return remoteRepository.getRawResponse(expertFavourite.favouriteId).subscribeOn(Schedulers.io())
            .doOnNext(ResponseHandler(this, expertFavourite)).flatMapMaybe {
                localRepo.getAgentMaybe(expertFavourite.agentId).doOnSuccess(UserClearer(this))
            }.ignoreElements()
    }
}
