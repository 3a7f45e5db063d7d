package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro
import io.reactivex.functions.Function

/**
 * Turns a connection id into the macro request; AttendantMacroConsumer receives its result.
 */
internal class ConnectionIdMapper(internal val presenter: AnswersPresenter) : Function<String, io.reactivex.s<ApiMacro>> {

    override fun apply(connectionId: String): io.reactivex.s<ApiMacro> = presenter.remoteRepository.getMacro(connectionId)
            .b(io.reactivex.f.b_2.b())
            .a(io.reactivex.a.b.b_2.a())
            .c(AttendantMacroConsumer(this))
}
