/*
 * Kinds of attendant parent; Gson maps each constant to and from the snake_case string in its
 * annotation.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

enum class ApiAttendantParentType {
    @SerializedName("query_presence")
    QUERY_PRESENCE,

    @SerializedName("room_presence")
    ROOM_PRESENCE,

    @SerializedName("expert_favourite")
    EXPERT_FAVOURITE
}
