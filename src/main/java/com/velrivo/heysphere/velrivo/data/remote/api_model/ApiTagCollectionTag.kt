/*
 * Links one collection ID to one tag ID under its own id, and carries the full ApiTag only when
 * the JSON includes it.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiTagCollectionTag(@SerializedName("id")
                          val id: String,
                          @SerializedName("tag_collection_id")
                          val tagCollectionId: String,
                          @SerializedName("tag_id")
                          val tagId: String,
                          @SerializedName("tag")
                          val tag: ApiTag?)
