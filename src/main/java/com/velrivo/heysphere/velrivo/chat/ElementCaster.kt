/*
 * Casts each stream value to BaseMessage and throws ClassCastException for any other type. The
 * shared instance holds no state.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import io.reactivex.functions.Function

class ElementCaster : Function<Any, BaseMessage> {
  override fun apply(it: Any): BaseMessage {
    return it as BaseMessage
  }

  companion object {
    val instance: ElementCaster = ElementCaster()
  }
}
