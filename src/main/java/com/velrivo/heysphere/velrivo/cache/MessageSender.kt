/*
 * Turns outgoing chat content into a MessageProto and hands it to RealtimeSyncService for one
 * conversation, returning a MessageStatus. Both methods serialize an ApiMessageExtras with Gson
 * and attach it as the extras JSON string only when it holds at least one field. The status
 * reflects only whether canHandle accepted the payload at call time.
 */
package com.velrivo.heysphere.velrivo.cache

import proto.realtime.event.model.MessageProto
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService
import com.velrivo.heysphere.velrivo.data.model.ImageResource
import com.velrivo.heysphere.velrivo.data.model.MessageStatus
import com.velrivo.heysphere.velrivo.data.model.messages.Attachment
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessageExtras

import com.google.gson.Gson
import com.google.gson.JsonObject

class MessageSender(private val socketRepository: RealtimeSyncService) {

    fun createMessage(conversationId: String,
                        attendantId: String,
                        messageId: String?,
                        randomId: String?,
                        text: String?,
                        type: String?,
                        reference: String?,
                        referenceId: String?,
                        mentions: List<Attachment>?): MessageStatus {

        // Each attachment becomes one Mention. A null list stays null, and because Gson skips
        // nulls by default the extras object then serializes empty.
        val mention = mentions?.map { ApiMessageExtras.Mention(it) }
        val context = ApiMessageExtras(mentions = mention)
        val json = Gson().toJsonTree(context) as JsonObject

        val messagePayload = MessageProto.newBuilder()
        messagePayload.setMessageId(messageId)
        messagePayload.setRandomId(randomId)
        messagePayload.setAttendantId(attendantId)
        messagePayload.setType(type)
        messagePayload.setText(text)
        // reference and referenceId are optional and are only written to the builder when present.
        reference?.let { messagePayload.setReference(it) }
        referenceId?.let { messagePayload.setReferenceId(referenceId) }
        // With no mentions the JSON object is empty, so the extras field stays unset rather than
        // holding an empty object string.
        if(json.size() != 0) {
            messagePayload.setExtras(json.toString())
        }

        // Delivered means canHandle returned true for this conversation id. A false result maps to
        // Failed, and no exception is caught here.
        return if(socketRepository.canHandle(conversationId, messagePayload.build())) {
            MessageStatus.Delivered()
        } else {
            MessageStatus.Failed()
        }

    }

    fun sendImageMessage(conversationId: String, attendantId: String, messageId: String, randomId: String, image: ImageResource): MessageStatus {

        // Image metadata travels in extras, and the text field also carries the image id.
        val context = ApiMessageExtras(imageFileName = image.imageId, width = image.width, height = image.height)
        val json = Gson().toJsonTree(context) as JsonObject

        val messagePayload = MessageProto.newBuilder()
        messagePayload.setMessageId(messageId)
        messagePayload.setRandomId(randomId)
        messagePayload.setAttendantId(attendantId)
        messagePayload.setType("image")
        messagePayload.setText(image.imageId)
        if(json.size() != 0) {
            messagePayload.setExtras(json.toString())
        }

        return if(socketRepository.canHandle(conversationId, messagePayload.build())) {
            MessageStatus.Delivered()
        } else {
            MessageStatus.Failed()
        }

    }

}
