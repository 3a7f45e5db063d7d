package com.velrivo.heysphere.velrivo.core.incessant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService
import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Activity info of the incessant (favourite expert) threads, keyed by the own attendant id. It is
 * loaded from the server, kept current by realtime messages and seen marks, and published as
 * LiveData for the favourites list and the home tab's unread badge.
 */
class IncessantThreadManager(
    private val remoteRepository: SphereApiService,
    realtimeSync: RealtimeSyncService
) {
  private val threadInfos = HashMap<String, ApiIncessantThreadInfo>()
  private val threadInfoLiveData = MutableLiveData<Map<String, ApiIncessantThreadInfo>?>()
  private val unreadCount = MutableLiveData<Int>()
  private var loaded = false
  @Volatile private var syncing = false

  init {
    realtimeSync.observeChatElements().subscribe({ onMessage(it) }, { })
  }

  /**
   * A forced load (or the first one) asks the server; otherwise the kept infos are given. The
   * result is a copy, keyed by attendant id.
   */
  fun loadThreads(isConnected: Boolean): Single<HashMap<String, ApiIncessantThreadInfo>> {
    if (loaded && !isConnected) return Single.fromCallable { snapshot() }
    return remoteRepository.getThreadInfos()
        .doOnSubscribe { syncing = true }
        .doFinally { syncing = false }
        .map { infos ->
          synchronized(threadInfos) {
            threadInfos.clear()
            infos.forEach { threadInfos[it.attendantId] = it }
            loaded = true
          }
          publish()
        }
  }

  /** Reloads from the server unless a load is already running; errors keep the old infos. */
  fun refreshIfNotSyncing() {
    if (!syncing) {
      loadThreads(true).subscribeOn(Schedulers.io()).subscribe({ }, { })
    }
  }

  fun markAsRead(attendantId: String) {
    synchronized(threadInfos) { threadInfos[attendantId]?.newMessageCount = 0 }
    publish()
  }

  fun removeThread(attendantId: String) {
    synchronized(threadInfos) { threadInfos.remove(attendantId) }
    publish()
  }

  fun getThreadInfoLiveData(): LiveData<Map<String, ApiIncessantThreadInfo>?> = threadInfoLiveData

  /** Unread messages over all threads. */
  fun getUnreadCount(): LiveData<Int> = unreadCount

  /** A message in a known thread becomes its last one; one from another attendant is unread. */
  private fun onMessage(message: ApiChatElement) {
    synchronized(threadInfos) {
      val info = threadInfos.values.firstOrNull { it.conversationId == message.conversationId } ?: return
      info.lastMessageId = message.id
      if (message.attendantId != info.attendantId) info.newMessageCount++
    }
    publish()
  }

  private fun snapshot(): HashMap<String, ApiIncessantThreadInfo> = synchronized(threadInfos) { HashMap(threadInfos) }

  private fun publish(): HashMap<String, ApiIncessantThreadInfo> {
    val copy = snapshot()
    threadInfoLiveData.postValue(copy)
    unreadCount.postValue(copy.values.sumOf { it.newMessageCount })
    return copy
  }
}
