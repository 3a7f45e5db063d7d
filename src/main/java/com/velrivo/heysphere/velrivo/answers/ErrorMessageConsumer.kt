package com.velrivo.heysphere.velrivo.answers

import com.zwerl.zwerl.R
import io.reactivex.functions.Consumer

/**
 * On any error, hides the wait dialog and shows the something_wrong toast; the throwable is not
 * logged.
 */
internal class ErrorMessageConsumer(private val presenter: AnswersPresenter) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        presenter.view.hideWaitDialog()
        presenter.view.showToast(R.string.something_wrong)
    }
}
