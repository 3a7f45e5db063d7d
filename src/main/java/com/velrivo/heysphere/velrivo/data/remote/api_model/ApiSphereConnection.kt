/*
 * Describes one JSON object read through Gson: a token, a creation Date, settings maps and lists,
 * pending notifications, reputation levels, push configuration and optional update and onboarding
 * blocks, each bound to its key by @SerializedName.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only gkGates, toGoToThreadId, appUpdate and onboardingStates are typed nullable, and
 * showWaitingList holds its value as text rather than a Boolean.
 */
data class ApiSphereConnection(@SerializedName("token")
                               val token: String,
                               @SerializedName("created_at")
                               val createdAt: Date,
                               @SerializedName("show_waitlist")
                               val showWaitingList: String,
                               @SerializedName("gkGates")
                               val gkGates: HashMap<String, String>?,
                               @SerializedName("togoto_thread_id")
                               val toGoToThreadId: String?,
                               @SerializedName("outstandingNotifications")
                               val outstandingNotifications: List<ApiNotification>,
                               @SerializedName("reputationLevels")
                               val reputationLevels: List<ApiReputationLevel>,
                               @SerializedName("pusher")
                               val pusherConfig: ApiPusherConfig,
                               @SerializedName("conversationColors")
                               val conversationColors: List<String>,
                               @SerializedName("updateNotification")
                               val appUpdate: ApiAppUpdate?,
                               @SerializedName("onboardingState")
                               val onboardingStates: ApiOnboardingStates?) {

    /**
     * Declared in the class body rather than the constructor, so this and reportReasons are left
     * out of the data class's equals, hashCode, toString and copy, and start as null until set.
     */
    @SerializedName("customerServiceTagId")
    var customerSupportTagId: String? = null

    @SerializedName("reportReasons")
    var reportReasons: Map<String, String>? = null

}
