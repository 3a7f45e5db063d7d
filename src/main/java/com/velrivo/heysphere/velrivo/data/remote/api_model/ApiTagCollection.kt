/*
 * Maps a tag collection from JSON: title, optional subtitle, image file name and a page of its
 * member tags.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

/**
 * Only subtitle is nullable; collectionTags must be present.
 */
class ApiTagCollection(@SerializedName("id")
                       val id: String,
                       @SerializedName("title")
                       val title: String,
                       @SerializedName("subtitle")
                       val subtitle: String?,
                       @SerializedName("cloudinary_image_filename")
                       val imageId: String,
                       @SerializedName("tagCollectionTags")
                       val collectionTags: ApiResultPage<ApiTagCollectionTag>
)
