/*
 * Gson maps a tag's JSON "trialable" flag onto this class.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

data class ApiTagMeta(
        @SerializedName("trialable")
        val trialable: Boolean)
