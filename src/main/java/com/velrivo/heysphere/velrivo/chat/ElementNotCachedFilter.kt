/*
 * Passes only elements that the chat manager reports as not cached, so cached elements drop out of
 * the stream.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import io.reactivex.functions.Predicate

class ElementNotCachedFilter(private val chat: ChatManager) : Predicate<ApiChatElement> {
  override fun test(it: ApiChatElement): Boolean {
    return !chat.isElementCached(it)
  }
}
