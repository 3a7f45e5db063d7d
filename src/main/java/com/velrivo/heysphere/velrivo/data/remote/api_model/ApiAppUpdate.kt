/*
 * Gson model of an app update notice: a title, up to two optional body texts, an optional image
 * filename and one required button that carries a label, an action string and optional extras.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiAppUpdate(
        @SerializedName("title")
        val title: String,

        @SerializedName("body_text1")
        val bodyText1: String?,

        @SerializedName("body_text2")
        val bodyText2: String?,

        @SerializedName("cloudinary_image_filename")
        val imageId: String?,

        @SerializedName("button")
        val button: Button
) {
        class Button(
                @SerializedName("label")
                val label: String,

                @SerializedName("action")
                val action: String,

                @SerializedName("action_extra")
                val actionExtra: ActionExtra?
        ) {
                /**
                 * Extra data for the button action; url stays null when the response omits it.
                 */
                class ActionExtra(
                        @SerializedName("url")
                        val url: String?
                )

        }
}
