/*
 * Turns each debounced seen task into a server call that marks the message seen, running the call
 * on an io thread and its handlers on the main thread.
 */
package com.velrivo.heysphere.velrivo.seen

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

internal class SeenTaskMapper(val manager: SeenMessageManager) : Function<SeenMessageManager.UpdateTask, CompletableSource> {
  override fun apply(updateTask: SeenMessageManager.UpdateTask): Completable {
    // The error and completion hooks run before onErrorComplete, so a failure is logged, and a
    // conflict recorded, yet never reaches flatMapCompletable, which keeps the upstream
    // subscription alive for later tasks.
    return manager.remoteRepository.sendMessage(
        manager.preferenceManager.personId,
        updateTask.attendantId,
        updateTask.messageId
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(SeenErrorHandler(this, updateTask))
        .doOnComplete(SeenCompleteAction(this, updateTask))
        .onErrorComplete()
  }
}
