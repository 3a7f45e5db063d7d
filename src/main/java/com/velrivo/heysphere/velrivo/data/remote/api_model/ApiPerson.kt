/*
 * Holds one person record in its JSON shape. Gson builds it from snake_case keys, or the secondary
 * constructor copies it from a realtime protobuf person message, so both sources end up as the
 * same type.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.PersonProto as PersonModel
import com.google.gson.annotations.SerializedName

data class ApiPerson(
    @SerializedName("id") val personId: String,
    @SerializedName("agent_id") val agentId: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("middle_name") val middleName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("about") val about: String?,
    @SerializedName("location") val location: String?,
    @SerializedName("occupation") val occupation: String?,
    @SerializedName("date_of_birth") val dateOfBirth: String?,
) {
    // Optional fields that are not set on the model become null.
    constructor(model: PersonModel) : this(
        personId = model.id,
        agentId = model.agentId,
        firstName = if (model.hasFirstName()) model.firstName else null,
        lastName = if (model.hasLastName()) model.lastName else null,
        middleName = if (model.hasMiddleName()) model.middleName else null,
        email = if (model.hasEmail()) model.email else null,
        about = if (model.hasAbout()) model.about else null,
        location = if (model.hasLocation()) model.location else null,
        occupation = if (model.hasOccupation()) model.occupation else null,
        dateOfBirth = if (model.hasDateOfBirth()) model.dateOfBirth else null,
    )

}
