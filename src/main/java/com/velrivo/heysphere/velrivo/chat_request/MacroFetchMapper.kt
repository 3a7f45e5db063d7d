/*
 * Ignores the response body and fetches the macro whose id is the current request's id, chaining
 * that fetch after the response call.
 */
package com.velrivo.heysphere.velrivo.chat_request

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro
import io.reactivex.functions.Function
import io.reactivex.Single
import okhttp3.ResponseBody

internal class MacroFetchMapper(private val presenter: ChatRequestPresenterImpl) : Function<ResponseBody, Single<ApiMacro>> {
    override fun apply(it: ResponseBody): Single<ApiMacro> {
        return presenter.remoteRepository.getMacroById(presenter.connectionRequest.id)
    }
}
