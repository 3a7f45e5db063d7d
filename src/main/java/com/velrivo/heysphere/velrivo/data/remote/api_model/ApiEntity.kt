/*
 * Abstract base that gives subclasses an id string and a Date read from created_at.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName
import java.util.Date

abstract class ApiEntity(
    @SerializedName("id") val id : String,
    @SerializedName("created_at") val createdAt: Date
) {
}
