/*
 * Holds per-query settings and answer progress parsed from the extra JSON: answerability, the
 * answer window, the answer state and expert count, plus flags for group chat, auto-solve,
 * challenges and muting.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

/**
 * Some keys differ from the property names: allowMultipleExperts feeds groupChat and
 * simple_answer_state feeds answerState.
 */
class ApiQueryExtra(
        @SerializedName("answerable")
        val answerable: Boolean,
        @SerializedName("allow_for_answers_duration")
        val answersDurationMillis: Int,
        @SerializedName("simple_answer_state")
        val answerState: ApiQueryState?,
        @SerializedName("number_of_experts_responded")
        val expertCount: Int?,
        @SerializedName("allowMultipleExperts")
        val groupChat: Boolean,
        @SerializedName("afterTimeoutConversation")
        val afterTimeoutConversation: Boolean?,
        @SerializedName("queryDuration")
        val queryDuration: Int?,
        @SerializedName("autoSolve")
        val autoSolve: Boolean?,
        @SerializedName("supportsChallengeReactions")
        val supportsChallenges: Boolean?,
        @SerializedName("supportsMuting")
        val supportsMuting: Boolean?
)
