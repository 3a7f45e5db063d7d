/*
 * Passes every User whose isBot flag is false and drops bots; it keeps no state.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Predicate

internal object ActiveUserFilter : Predicate<User> {
    override fun test(it: User): Boolean {
        return !it.isBot
    }

}
