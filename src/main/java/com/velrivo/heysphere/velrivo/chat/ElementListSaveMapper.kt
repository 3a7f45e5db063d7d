/*
 * Turns each emitted list of chat elements into the chat manager's save Completable, so a stream
 * can flatMap lists into saves.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class ElementListSaveMapper(private val chat: ChatManager) : Function<List<ApiChatElement>, CompletableSource> {
  override fun apply(it: List<ApiChatElement>): Completable {
    return chat.saveElements(it)
  }
}
