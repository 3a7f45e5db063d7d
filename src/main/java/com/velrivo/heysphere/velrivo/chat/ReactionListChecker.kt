/*
 * Casts an untyped stream value to a list of API message reactions and passes it on. The shared
 * instance holds no state.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessageReaction
import io.reactivex.functions.Function

class ReactionListChecker : Function<Any, Any> {
  override fun apply(o: Any): Any {
    val it = o as List<ApiMessageReaction>
    return checkReactions(it)
  }

  /**
   * Returns the list it receives, so the mapper emits its input as is.
   */
  fun checkReactions(it: List<ApiMessageReaction>): List<ApiMessageReaction> {
    return it
  }

  companion object {
    val instance: ReactionListChecker = ReactionListChecker()
  }
}
