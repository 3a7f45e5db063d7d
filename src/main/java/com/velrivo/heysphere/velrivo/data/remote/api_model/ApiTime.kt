/*
 * Carries one creation timestamp that Gson parses from "created_at".
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName
import java.util.Date

class ApiTime(
        @SerializedName("created_at")
        val createdAt: Date)
