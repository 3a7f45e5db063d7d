/*
 * Totals the upvotes and downvotes for one query, keyed by query_id, with the query nested only
 * when the response embeds it.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiQueryVoteSum (
        @SerializedName("query_id") val queryId: String,
        @SerializedName("upvote_sum") val upvoteCount: Int,
        @SerializedName("downvote_sum") val downvoteSum: Int,
        @SerializedName("query") val query: ApiQuery?
)
