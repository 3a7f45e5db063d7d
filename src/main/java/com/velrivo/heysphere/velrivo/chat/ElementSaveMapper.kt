/*
 * Maps a single chat element to the chat manager's Completable that saves it, so a stream can
 * flatMap elements into saves.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class ElementSaveMapper(private val chat: ChatManager) : Function<ApiChatElement, CompletableSource> {
  override fun apply(it: ApiChatElement): Completable {
    return chat.saveElement(it)
  }
}
