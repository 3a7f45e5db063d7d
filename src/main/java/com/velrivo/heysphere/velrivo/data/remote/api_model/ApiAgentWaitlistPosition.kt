/*
 * Gson holder for an agent's numeric position in a waitlist response.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiAgentWaitlistPosition(
        @SerializedName("position")
        val position: Int
)
