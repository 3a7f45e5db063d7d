/*
 * Keeps agent tags in an in-memory store in step with the server and pairs each tag with the
 * profile draft saved locally under its id. Reads use that store, while the sync, disable and post
 * chains call the server on the io scheduler. They write results back through callback objects
 * that hold this interactor.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft
import com.velrivo.heysphere.velrivo.data.model.AgentTag

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AgentTagInteractor(

		val localRepo: LocalDataSource,
		private val remoteRepository: SphereApiService,
		val preferenceManager: SpherePreferences,
		val ramRepo: AgentTagStore) {

	companion object {
		private val TAG = AgentTagInteractor::class.java.simpleName
	}

	fun getCachedAgentTags() = ramRepo.getAgentTags()

	/**
	 * switchMapSingle drops a pending draft lookup as soon as the store emits a newer tag set.
	 */
	fun observeAgentTags()
			: Observable<List<Pair<AgentTag, ProfileDraft>>> =
			ramRepo.observeAgentTags()
					.switchMapSingle(AgentTagsToPairs(this))

	/**
	 * The store is read when this method is called, not on subscription.
	 */
	fun getAgentTagsSingle(): Single<List<Pair<AgentTag, ProfileDraft>>> =
		Single.just(ramRepo.getAgentTags())
				.map(AgentTagSetToList)
				.flattenAsObservable(ListPassThroughMapper)
				.concatMapMaybe(AgentTagPairFlow(this))
				.toList()
				.subscribeOn(Schedulers.io())

	/**
	 * toList waits for every fetched tag to pass all steps, so any failing step fails the whole
	 * sync.
	 */
	fun syncAgentTags(): Completable =
			remoteRepository.getAgentTagPage(1000)
					.subscribeOn(Schedulers.io())
					.flattenAsObservable(AgentTagListExtractor)
					.filter(EnabledAgentTagFilter)
					.doOnNext(TagStoreConsumer(this))
					.map(AgentTagMapper)
					.doOnNext(AgentTagPersister(this))
					.toList()
					.toCompletable()

	/**
	 * The tag leaves the local store only after the remote call completes; if the call fails, the
	 * tag stays.
	 */
	fun disableAgentTag(agentTagId: String): Completable =
			remoteRepository.acceptConnection(agentTagId)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doOnComplete(AgentTagDisableAction(this, agentTagId))

	/**
	 * The local agents are cleared only after the fetch and the save both succeed.
	 */
	fun postAgentTags(tagList: List<String>): Completable =
			remoteRepository.getAgentTagsByIds(tagList)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doOnSuccess(AgentTagSaver(this))
					.ignoreElement()
					.andThen(localRepo.clearAgentsCompletable()
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread()))

}
