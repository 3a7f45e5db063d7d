/*
 * Maps an API message button onto a chat message, copying its label, text, action, success result
 * and publishable key; the reply fields are always null on this path.
 */
package com.velrivo.heysphere.velrivo.data.model

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessageButton

class ChatMessage(
    val messageId: String,
    val label: String?,
    var text: String,
    val action: MessageAction?,
    val successLabel: String?,
    val successText: String?,
    private val replyTo: String?,
    private val replyText: String?,
    val publishableKey: String?
) {
    companion object {
        /**
         * When results or its success part is null, successLabel, successText and publishableKey
         * all become null, and the action is whatever MessageAction.get returns for the raw value.
         */
        fun fromApiButton(messageId: String, apiMessageButton: ApiMessageButton): ChatMessage {
            return ChatMessage(
                messageId,
                apiMessageButton.label,
                apiMessageButton.text,
                MessageAction.get(apiMessageButton.action),
                apiMessageButton.results?.success?.label,
                apiMessageButton.results?.success?.text,
                null, null,
                apiMessageButton.results?.publishableKey
            )
        }
    }
}
