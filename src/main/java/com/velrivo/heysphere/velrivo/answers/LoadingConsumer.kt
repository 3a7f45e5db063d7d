package com.velrivo.heysphere.velrivo.answers

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Hides the bottom sheet as soon as a subscription starts; the Disposable it receives is not used.
 */
internal class LoadingConsumer(private val presenter: AnswersPresenter) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        presenter.view.hideBottomSheet()
    }
}
