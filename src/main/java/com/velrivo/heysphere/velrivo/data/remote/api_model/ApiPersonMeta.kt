/*
 * Maps a JSON object of per-person flags and thread ids onto one immutable Gson-deserialized value
 * with no logic of its own.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

/**
 * Several property names differ from their keys: referral_code_id becomes referralCode and
 * active_expert_thread_id_0 becomes activeExpertThreadId. Renaming a key therefore means editing
 * its annotation.
 */
data class ApiPersonMeta(
    @SerializedName("is_subscribed") val isSubscribed: Boolean,
    @SerializedName("referral_code_id") val referralCode: String?,
    @SerializedName("active_thread_id") val activeThreadId: String?,
    @SerializedName("active_expert_thread_id_0") val activeExpertThreadId: String?,
    @SerializedName("is_expert") val isExpert: Boolean,
    @SerializedName("passed_waitlist") val passedWaitList: Boolean,
    @SerializedName("is_affected_by_gdpr") val isAffectedByGdpr: Boolean,
    @SerializedName("acknowledged_gdpr_terms") val acknowledgedGdpr: Boolean,
    @SerializedName("group_onboarding_done") val groupOnboardingUserDone: Boolean,
    @SerializedName("expert_group_onboarding_done") val groupOnboardingExpertDone: Boolean,
    @SerializedName("is_signed_up") val isSignedUp: Boolean,
)
