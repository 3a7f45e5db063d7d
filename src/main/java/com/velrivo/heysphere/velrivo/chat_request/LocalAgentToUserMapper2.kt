/*
 * Same conversion as LocalAgentToUserMapper, applied to agents that were just fetched remotely and
 * saved.
 */
package com.velrivo.heysphere.velrivo.chat_request

import com.velrivo.heysphere.velrivo.data.local.dao.User2
import com.velrivo.heysphere.velrivo.data.model.User
import com.velrivo.heysphere.velrivo.data.model.UserMapper
import io.reactivex.functions.Function

object LocalAgentToUserMapper2 : Function<User2, User> {
    override fun apply(it: User2): User {
        return UserMapper.fromDbUser(it)
    }
}
