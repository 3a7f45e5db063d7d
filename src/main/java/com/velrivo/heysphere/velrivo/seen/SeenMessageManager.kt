package com.velrivo.heysphere.velrivo.seen

import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.core.incessant.IncessantThreadManager
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences

import io.reactivex.subjects.PublishSubject

import java.util.HashSet
import java.util.concurrent.TimeUnit

/**
 * Controls all calls for set message as seen by user.
 *
 * It has lazy connection to server. See [updateSubject].
 */
class SeenMessageManager(
  val preferenceManager: SpherePreferences,
  val remoteRepository: SphereApiService,
  val incessantThreadInfoInteractor: IncessantThreadManager
) {
  val tag = SeenMessageManager::class.java.simpleName

  private val disposables = io.reactivex.disposables.CompositeDisposable()

  /**
   * A HashSet of ids already acknowledged; it is filled only from SeenErrorHandler and
   * SeenCompleteAction.
   */
  internal val seenMessageIds = HashSet<String>()

  private val updateSubject: PublishSubject<UpdateTask> = PublishSubject.create<UpdateTask>()

  init {
    // Every task pushed by sendLastSeen flows through this chain into SeenTaskMapper.
    val setMessageAsSeen = updateSubject.debounce(5L, TimeUnit.SECONDS)
        .flatMapCompletable(SeenTaskMapper(this))
        .subscribe()

    // Holding the subscription keeps it tied to this manager's disposables.
    disposables.add(setMessageAsSeen)
  }

  fun sendLastSeen(attendantId: String, messageId: String, forTheFirstTime: Boolean) {
    // Ids already recorded, and calls with forTheFirstTime set, never reach the server.
    if (!seenMessageIds.contains(messageId) && !forTheFirstTime) {
      updateSubject.onNext(UpdateTask(attendantId, messageId))
    }
  }

  class UpdateTask(val attendantId: String, val messageId: String)
}
