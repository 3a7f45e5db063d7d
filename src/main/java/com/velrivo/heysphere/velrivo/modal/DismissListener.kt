/*
 * On any dismissal of the dialog, passes the notification's content to its listener's onResult,
 * and reports nothing when content is null.
 */
package com.velrivo.heysphere.velrivo.modal

import android.content.DialogInterface

internal class DismissListener(
    private val notification: GenericNotificationDialog
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        notification.content?.let {
            notification.listener.onResult(it)
        }
    }
}
