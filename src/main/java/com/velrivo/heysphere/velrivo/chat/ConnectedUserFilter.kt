/*
 * Keeps only Users whose isBot flag is false; the test uses no other state.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Predicate

internal object ConnectedUserFilter : Predicate<User> {
    override fun test(it: User): Boolean {
        return !it.isBot
    }
}
