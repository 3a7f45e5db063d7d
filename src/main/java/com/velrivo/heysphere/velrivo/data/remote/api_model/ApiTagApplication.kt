/*
 * Maps a JSON tag application: a tag ID, a raw status string and the full non-null ApiTag it
 * refers to.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiTagApplication(@SerializedName("tag_id")
                        val tagId: String,
                        @SerializedName("status")
                        val status: String,
                        @SerializedName("tag")
                        val tag: ApiTag)
