/*
 * Wraps the reportReasons JSON object as a map from string to string.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiReportReasons(
        @SerializedName("reportReasons")
        val reasons: Map<String, String>
)
