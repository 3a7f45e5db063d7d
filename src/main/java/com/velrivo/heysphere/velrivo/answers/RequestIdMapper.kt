/*
 * An RxJava Function that maps an ApiConnectionRequest to its id string, for use in operators such
 * as map.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiConnectionRequest
import io.reactivex.functions.Function

internal object RequestIdMapper : Function<ApiConnectionRequest, String> {

  override fun apply(it: ApiConnectionRequest): String {
    return it.id
  }

}
