package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences
import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft
import com.velrivo.heysphere.velrivo.data.local.dao.TagApplication
import com.velrivo.heysphere.velrivo.data.model.TaggedIds
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiTag
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiTagCollection
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * The topic tree for the picker: the root and child tags (cached by UserRepository), search,
 * suggested collections, the tags picked for the expert application (DbTagApplication) and asking
 * a question on a tag. One instance serves one picker session.
 */
class TagRepository(
    private val api: SphereApiService,
    private val local: LocalDataSource,
    private val userRepository: UserRepository,
    private val preferences: SpherePreferences,
    private val analytics: AnalyticsTracker
) {

    /** Root of the topic tree and the tree version the app asks for. */
    companion object {
        const val ROOT_TAG_ID = "00000000000000000000000000000010"
        const val TAG_VERSION = 1
    }

    /** Sent with the picker's analytics events. */
    val sessionId: String = UUID.randomUUID().toString()

    /** The current user (null when it cannot be loaded), the root tags and the suggested collections. */
    class ParentTagMeta(val user: User?, val tags: List<TaggedIds>, val collections: List<TagCollection>?)

    class TagCollection(val id3: String, val title: String, val subtitle: String?, val imageId: String, val tagIds: List<String>)

    fun loadDefaultTagTree(): Observable<List<TaggedIds>> = loadTagTree(ROOT_TAG_ID)

    fun loadTagTree(tagId: String): Observable<List<TaggedIds>> = userRepository.loadTags(tagId, TAG_VERSION)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Searches by name: every topic for an expert, else the topics one can ask about. Results are
     * stored when new, so that they can be opened by id; their ids carry the server's path names.
     */
    fun loadSubTags(query: String, expert: Boolean): Observable<List<TaggedIds>> =
        (if (expert) api.getTagSuggestions(query, TAG_VERSION) else api.getTags(query, TAG_VERSION))
            .map { result -> result.tagList.map { TaggedIds(local.getOrSaveTag(it, 0, !expert, 0L), it.tagPathTags?.map(ApiTag::displayName)) } }
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** The stored tags with these ids, in the given order; unknown ids are skipped. */
    fun loadTags(ids: List<String>): Observable<List<TaggedIds>> = Observable.fromIterable(ids)
        .concatMapMaybe { local.getTagMaybe(it) }
        .map { TaggedIds(it, null) }
        .toList()
        .toObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun getTag(tagId: String): Observable<ProfileDraft> = local.getTagSingle(tagId)
        .toObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /** The tags picked so far, newest first; emits again on every change. */
    fun observeAllTags(): Flowable<List<TagApplication>> = local.getAllThreads()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun selectTag(tagId: String): Completable = Completable.fromAction { local.saveQueryThread(tagId) }
        .subscribeOn(Schedulers.io())

    fun deselectTag(tagId: String): Completable = Completable.fromAction { local.deleteQuery(tagId) }
        .subscribeOn(Schedulers.io())

    fun observeMeta(): Observable<ParentTagMeta> = Single.zip(
        userRepository.loadUser(preferences.agentId).toList().onErrorReturnItem(emptyList()),
        loadTagTree(ROOT_TAG_ID).first(emptyList()),
        loadCollections(),
        Function3<List<User>, List<TaggedIds>, List<TagCollection>, ParentTagMeta> { user, tags, collections ->
            ParentTagMeta(user.firstOrNull(), tags, collections)
        })
        .toObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /** Suggested collections; their tags are stored so that the collection can list them. */
    private fun loadCollections(): Single<List<TagCollection>> = api.getIdList()
        .flattenAsObservable { it }
        .concatMapSingle { api.getTagCollection(it) }
        .map { collection: ApiTagCollection ->
            collection.collectionTags.resultList?.forEach { it.tag?.let(local::saveTagIfAbsent) }
            TagCollection(collection.id, collection.title, collection.subtitle, collection.imageId,
                collection.collectionTags.resultList?.map { it.tagId } ?: emptyList())
        }
        .toList()

    /** Asks the question on the tag and gives the id of the thread opened for it. */
    fun sendMacro(tagId: String, question: String?): Observable<String> = api.findMacro(question, tagId)
        .map { it.threads!![0].id }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
