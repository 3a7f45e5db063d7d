package com.velrivo.heysphere.velrivo.answers

import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator

/**
 * When the link dialog opened by ConnectToChatAction returns a result, asks that action's
 * presenter to refresh the badge count; the notification itself is not used.
 */
class AnswerDialogListener internal constructor(private val parent: ConnectToChatAction) : BottomSheetDecorator.DialogListener {

    override fun onResult(n: Notification) {
        parent.presenter.refreshBadgeCount()
    }
}
