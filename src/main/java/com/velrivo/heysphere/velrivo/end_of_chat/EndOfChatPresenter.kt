/*
 * Presenter contract: start with the query and requester ids, and retry reloads after an error.
 */
package com.velrivo.heysphere.velrivo.end_of_chat

import com.velrivo.heysphere.velrivo.base.Refreshable

interface EndOfChatPresenter : Refreshable {
    fun start(queryId: String, requesterAgentId: String)
    fun retry()
}
