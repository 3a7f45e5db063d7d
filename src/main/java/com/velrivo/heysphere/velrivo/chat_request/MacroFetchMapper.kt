package com.velrivo.heysphere.velrivo.chat_request

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro
import io.reactivex.functions.Function
import io.reactivex.Single as s
import okhttp3.ResponseBody as M

/**
 * The accept response body is ignored. The macro for the same request id is fetched instead.
 */
internal class MacroFetchMapper(private val presenter: ChatRequestPresenterImpl) : Function<M, s<ApiMacro>> {
    override fun apply(it: M): s<ApiMacro> {
        return presenter.remoteRepository.getMacroById(presenter.connectionRequest.id)
    }
}
