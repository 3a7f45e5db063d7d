/*
 * Casts an untyped stream value to a list of chat elements and passes it on. The shared instance
 * holds no state.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import io.reactivex.functions.Function

class ChatElementListChecker : Function<Any, Any> {
  override fun apply(o: Any): Any {
    val it = o as List<ApiChatElement>
    return checkElements(it)
  }

  /**
   * Returns the list it receives, so the mapper emits its input as is.
   */
  fun checkElements(it: List<ApiChatElement>): List<ApiChatElement> {
    return it
  }

  companion object {
    val instance: ChatElementListChecker = ChatElementListChecker()
  }
}
