package com.velrivo.heysphere.velrivo.data.model.chat_elements

import com.velrivo.heysphere.velrivo.data.model.messages.BaseMessage
import com.velrivo.heysphere.velrivo.data.model.messages.ReplyMessage

/** The chat elements under their other names: the message classes of data.model.messages. */
typealias ChatElement = BaseMessage
typealias TextMessage = ReplyMessage
typealias UserGeneratedMessage = com.velrivo.heysphere.velrivo.data.model.messages.UserGeneratedMessage
