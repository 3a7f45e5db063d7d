/*
 * Ignores the response body and returns the id of the held Answer's connectionRequest, throwing if
 * connectionRequest is null.
 */
package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import io.reactivex.functions.Function
import okhttp3.ResponseBody

internal class ResponseToStringMapper(private val repository: Answer) : Function<ResponseBody, String> {

  override fun apply(it: ResponseBody): String {
    return repository.connectionRequest!!.id
  }

}
