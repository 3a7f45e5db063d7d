/*
 * Predicate that passes while the ChatManager does not yet contain the element given at
 * construction; the tested stream value itself is not consulted.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import io.reactivex.functions.Predicate

internal class ChatElementNotExistsFilter(private val presenter: ChatManager, private val element: ApiChatElement) : Predicate<ApiChatElement> {

    override fun test(it: ApiChatElement): Boolean {
        return !presenter.containsElement(element)
    }
}
