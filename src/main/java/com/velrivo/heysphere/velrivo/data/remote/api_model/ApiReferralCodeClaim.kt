/*
 * Wraps a referral code claim that holds only its id.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiReferralCodeClaim(
        @SerializedName("id") val id: String
)
