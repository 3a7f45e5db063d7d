/*
 * A chat item that holds only a text value; each instance gets a fresh random UUID as its id.
 */
package com.velrivo.heysphere.velrivo.data.model.messages

import com.velrivo.heysphere.velrivo.chat.base.BaseChatItem
import java.util.Date
import java.util.UUID

class LocalMessage(
    createdAt: Date,
    val value: String
) : BaseChatItem(
    UUID.randomUUID().toString(),
    createdAt
)
