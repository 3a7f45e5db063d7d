/*
 * Passes only macros whose message list is non-null, so an empty list still passes. The shared
 * instance holds no state.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro
import io.reactivex.functions.Predicate

class MacroHasMessagesFilter : Predicate<ApiMacro> {
  override fun test(it: ApiMacro): Boolean {
    return it.messages != null
  }

  companion object {
    val instance: MacroHasMessagesFilter = MacroHasMessagesFilter()
  }
}
