/*
 * Handles a tap on the summary's action text by casting the decorator's listener and calling
 * onSummaryAction with the decorator's notification.
 */
package com.velrivo.heysphere.velrivo.notifications.chat_summary

import android.view.View
import android.widget.TextView

internal class ActionClickListener(private val decorator: EndOfChatSummaryDecorator, private val actionView: TextView) : View.OnClickListener {

    override fun onClick(v: View) {
        (decorator.listener as EndOfChatSummaryDecorator.SummaryNotificationListener).onSummaryAction(decorator.notification)
    }
}
