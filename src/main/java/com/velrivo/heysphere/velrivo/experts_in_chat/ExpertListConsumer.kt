/*
 * Receives the finished view-model list on the main thread and publishes it into the presenter's
 * LiveData with setValue.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

import io.reactivex.functions.Consumer

internal class ExpertListConsumer(private val presenter: ExpertsInChatPresenterImpl) :
    Consumer<List<ExpertInChatViewModel>> {
    override fun accept(t: List<ExpertInChatViewModel>?) {
        presenter.expertsLiveData.setValue(t)
    }
}
