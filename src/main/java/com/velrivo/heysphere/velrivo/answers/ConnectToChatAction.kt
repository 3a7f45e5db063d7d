package com.velrivo.heysphere.velrivo.answers

import io.reactivex.functions.Action

/**
 * On a successful connect, hides the wait dialog, opens the link dialog and logs that it was
 * shown.
 */
internal class ConnectToChatAction(internal val presenter: AnswersPresenter) : Action {

    override fun run() {

        presenter.view.hideWaitDialog()
        presenter.view.showLinkDialog(AnswerDialogListener(this))
        presenter.analyticManager.logLinkDialogShown()
    }
}
