/*
 * Wraps each loaded User in an ExpertInChatViewModel, one per user, before the stream is collected
 * into a list.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Function

object UserToViewModelMapper : Function<User, ExpertInChatViewModel> {
    override fun apply(it: User): ExpertInChatViewModel {
        return ExpertInChatViewModel(it)
    }
}
