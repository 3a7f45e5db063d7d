/*
 * Publishes each user it receives to the chat manager's user subject.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Consumer

class UserCacheSaver(private val chat: ChatManager) : Consumer<User> {
  override fun accept(user: User) {
    chat.userSubject.onNext(user)
  }
}
