package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro
import io.reactivex.functions.Function

/**
 * Maps a connection id to its macro request, which loads on the io scheduler and is delivered on
 * the main thread, so AttendantMacroConsumer's view calls run there before the macro passes
 * downstream.
 */
internal class ConnectionIdMapper(internal val presenter: AnswersPresenter) : Function<String, io.reactivex.Single<ApiMacro>> {

    override fun apply(connectionId: String): io.reactivex.Single<ApiMacro> = presenter.remoteRepository.getMacroById(connectionId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess(AttendantMacroConsumer(this))
}
