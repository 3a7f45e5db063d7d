/*
 * Caches each fetched user in chatStates.users keyed by agentId; a later user with the same
 * agentId replaces the earlier one.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

internal class UserCacheConsumer(private val manager: ChatManager) :
    Consumer<User> {

    @Throws(Exception::class)
    override fun accept(user: User) {
        manager.chatStates.users[user.agentId] = user
    }
}
