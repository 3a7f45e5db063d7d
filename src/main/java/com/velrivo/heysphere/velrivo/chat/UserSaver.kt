/*
 * Adds each user it receives to the chat manager's shared state.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

class UserSaver(private val chat: ChatManager) : Consumer<User> {
    override fun accept(user: User) {
        chat.chatStates.addUser(user)
    }
}
