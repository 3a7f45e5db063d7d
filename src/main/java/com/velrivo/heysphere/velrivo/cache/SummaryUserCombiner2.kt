/*
 * Attaches a loaded User to an end-of-chat summary by mutating that summary and returning the same
 * instance.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.model.Notification.EndOfChatSummary
import com.velrivo.heysphere.velrivo.data.model.User

import io.reactivex.functions.BiFunction

internal object SummaryUserCombiner2 : BiFunction<EndOfChatSummary, User, EndOfChatSummary> {

    override fun apply(notification: EndOfChatSummary, user: User): EndOfChatSummary {
        notification.user = user
        return notification
    }

}
