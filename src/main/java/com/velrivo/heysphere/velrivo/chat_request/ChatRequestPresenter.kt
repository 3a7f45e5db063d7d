/*
 * Actions the chat request screen sends to its presenter, alongside refresh inherited from
 * Refreshable.
 */
package com.velrivo.heysphere.velrivo.chat_request

import com.velrivo.heysphere.velrivo.base.Refreshable
import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest

interface ChatRequestPresenter : Refreshable {
    fun acceptRequest(connectionRequest: ConnectionRequest)

    fun loadRequests()

    fun refresh2()

    fun dismiss()
}
