/*
 * Models user reports as a sealed hierarchy whose subtypes share id and created_at, while each
 * subtype reads reported_entity_id into a field of its own.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName
import java.util.Date

sealed class ApiReport(
        @SerializedName("id")
        val id: String,

        @SerializedName(value = "created_at")
        val createdAt: Date
) {

    /**
     * Reads the reported entity id as the id of the reported query.
     */
    class ApiQueryReport(
            id: String,

            createdAt: Date,

             @SerializedName("reported_entity_id")
            val queryId: String
    ) : ApiReport(
            id,
            createdAt
    )

    /**
     * Reads the same key as the id of the reported message.
     */
    class ApiMessageReport(
            id: String,

            createdAt: Date,

            @SerializedName("reported_entity_id")
            val message: String
    ) : ApiReport(
            id,
            createdAt
    )

}
