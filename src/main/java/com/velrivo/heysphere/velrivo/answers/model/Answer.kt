/*
 * Answer flattens a query from one of three sources (a connection request, a plain API query or a
 * macro broadcast query) into one model whose states and expert count stay mutable.
 */
package com.velrivo.heysphere.velrivo.answers.model

import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacroBroadcastQuery
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQueryState
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiRequestState
import java.util.Date

data class Answer(
    val id: String,
    val tagName: String?,
    val context: String,
    val createdAt: Date,
    val ended: Boolean,
    val connectionRequest: ConnectionRequest?,
    val queryId: String,
    val answered: Boolean,
    var apiQueryState: ApiQueryState?,
    var apiRequestState: ApiRequestState?,
    var stateExpertCount: Int?
) {
    /**
     * Because label is declared outside the constructor, it is left out of equals, hashCode, copy
     * and toString.
     */
    var label: String? = null

    /**
     * Uses the query id as both id and queryId, and the caller supplies answered.
     */
    constructor(
        connectionRequest: ConnectionRequest,
        answered: Boolean
    ) : this(
        connectionRequest.queryId,
        connectionRequest.tagName,
        connectionRequest.context,
        connectionRequest.createdAt,
        connectionRequest.queryEnded,
        connectionRequest,
        connectionRequest.queryId,
        answered,
        connectionRequest.queryState,
        connectionRequest.requestState,
        connectionRequest.expertCount
    )

    /**
     * The request state comes from the first connection request only, and is null if the list is
     * missing or empty.
     */
    constructor(query: ApiQuery) : this(
        query.id,
        query.tag?.displayName,
        query.context,
        query.createdAt,
        query.ended,
        null,
        query.id,
        false,
        query.queryExtra?.answerState,
        query.connectionRequests?.resultList?.getOrNull(0)?.extra?.answerState,
        query.queryExtra?.expertCount
    )

    /**
     * Reads only the first query and the first tag, so both lists must be non-empty; the request
     * state is always null here.
     */
    constructor(macro: ApiMacroBroadcastQuery) : this(
        macro.queries[0].id,
        macro.tags[0].displayName,
        macro.queries[0].context,
        macro.queries[0].createdAt,
        macro.queries[0].ended,
        null,
        macro.queries[0].id,
        false,
        macro.queries[0].queryExtra?.answerState,
        null,
        macro.queries[0].queryExtra?.expertCount
    )
}
