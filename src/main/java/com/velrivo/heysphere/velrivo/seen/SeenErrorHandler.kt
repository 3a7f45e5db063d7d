package com.velrivo.heysphere.velrivo.seen

import android.util.Log

import io.reactivex.functions.Consumer

import retrofit2.HttpException

import java.net.HttpURLConnection

internal class SeenErrorHandler(private val mapper: SeenTaskMapper, private val updateTask: SeenMessageManager.UpdateTask) : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    // When code() equals HTTP_CONFLICT the id is recorded anyway, so sendLastSeen will not queue it
    // again; every error is still logged.
    if (e is HttpException && e.code() == HttpURLConnection.HTTP_CONFLICT) {
      mapper.manager.seenMessageIds.add(updateTask.messageId)
    }
    Log.e(mapper.manager.tag, "setMessageAsSeen: $e")
  }
}
