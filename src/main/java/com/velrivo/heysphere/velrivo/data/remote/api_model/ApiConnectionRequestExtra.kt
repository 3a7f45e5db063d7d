/*
 * Connection request extras; Gson leaves either field null when its JSON key is missing.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiConnectionRequestExtra constructor(
    @SerializedName("expert_rank")
    val expertRank: Int?,
    @SerializedName("simple_answer_state")
    val answerState: ApiRequestState?
){

}
