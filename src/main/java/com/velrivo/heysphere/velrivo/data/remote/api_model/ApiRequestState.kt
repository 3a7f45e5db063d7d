/*
 * Lists the states a request can report, from the answer being sent, through ranking and votes, to
 * the client reading it, choosing, or blocking. Gson matches each state by its snake_case string.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

enum class ApiRequestState {
    @SerializedName("answer_sent")
    ANSWER_SENT,
    @SerializedName("ranked_nth")
    RANKED_NTH,
    @SerializedName("upvoted")
    UPVOTED,
    @SerializedName("downvoted")
    DOWNVOTED,
    @SerializedName("client_reading_your_answer")
    CLIENT_READING_YOUR_ANSWER,
    @SerializedName("client_chose_you")
    CLIENT_CHOSE_YOU,
    @SerializedName("client_chose_another_expert")
    CLIENT_CHOSE_ANOTHER_EXPERT,
    @SerializedName("client_blocked_you")
    CLIENT_BLOCKED_YOU
}
