/*
 * Keeps an id in the expert stream only when User.isSystemAgentId reports false for it.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

import com.velrivo.heysphere.velrivo.data.model.User
import io.reactivex.functions.Predicate

object ExpertIdFilter : Predicate<String> {
    override fun test(it: String): Boolean {
        return !User.isSystemAgentId(it)
    }
}
