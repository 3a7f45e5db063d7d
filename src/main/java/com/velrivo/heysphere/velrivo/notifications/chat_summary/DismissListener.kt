/*
 * When the summary dialog is dismissed by any route, reports the decorator's notification through
 * listener.onResult.
 */
package com.velrivo.heysphere.velrivo.notifications.chat_summary

import android.content.DialogInterface

internal class DismissListener(private val decorator: EndOfChatSummaryDecorator) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        decorator.listener.onResult(decorator.notification)
    }
}
