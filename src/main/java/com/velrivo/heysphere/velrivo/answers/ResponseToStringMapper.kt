package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.answers.model.Answer
import io.reactivex.functions.Function
import okhttp3.ResponseBody as M

internal class ResponseToStringMapper(private val repository: Answer) : Function<M, String> {

  override fun apply(it: M): String {
    // The response is ignored; the result is always the id of the answer given at construction.
    return repository.connectionRequest!!.id
  }

}
