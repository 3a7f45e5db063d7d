/*
 * Badge entity adding name, description, image filename and a color string, which Gson stores in
 * the property named value, to ApiEntity's id and creation date.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

import java.util.Date

class ApiBadge(
        id: String,
        createdAt: Date,

        @SerializedName("name")
        val name: String,

        @SerializedName("description")
        val description: String,

        @SerializedName("color")
        val value: String,

        @SerializedName("cloudinary_image_filename")
        val imageId: String
) : ApiEntity(id = id, createdAt = createdAt)
