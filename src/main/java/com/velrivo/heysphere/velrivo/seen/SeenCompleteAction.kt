package com.velrivo.heysphere.velrivo.seen

import io.reactivex.functions.Action

internal class SeenCompleteAction(private val mapper: SeenTaskMapper, private val updateTask: SeenMessageManager.UpdateTask) : Action {
  override fun run() {
    // The id is recorded only here or on a conflict, so sendLastSeen calls made before the server
    // answers can queue the same message twice.
    mapper.manager.seenMessageIds.add(updateTask.messageId)
    mapper.manager.incessantThreadInfoInteractor.markAsRead(updateTask.attendantId)
  }
}
