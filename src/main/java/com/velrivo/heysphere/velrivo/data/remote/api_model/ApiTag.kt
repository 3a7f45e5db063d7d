/*
 * Models a tag that is either read from JSON through Gson or built from a realtime TagProto, and
 * it nests itself through path tags and through child connections that each carry an ApiTag.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.TagProto as TagModel
import com.google.gson.annotations.SerializedName

/**
 * Parameters are positional and many are Strings, so reordering them would silently misassign
 * values passed by the secondary constructor below.
 */
data class ApiTag(@SerializedName("id")
                  val id: String,
                  @SerializedName("name")
                  val name: String,
                  @SerializedName("display_name")
                  val displayName: String,
                  @SerializedName("parent_tag_id")
                  val parentTagId: String,
                  @SerializedName("visible")
                  val visible: Boolean,
                  @SerializedName("usable")
                  val usable: Boolean,
                  @SerializedName("color")
                  val color: String,
                  @SerializedName("number_of_experts")
                  val expertCount: Int,
                  @SerializedName("cloudinary_image_filename")
                  val tagImageId: String,
                  @SerializedName("pick_topic_color")
                  val pickTopicColor: String?,
                  @SerializedName("beta")
                  val beta: Boolean,
                  @SerializedName("childTagConnections")
                  val childTagList: ApiResultPage<ApiTagConnection>?,
                  @SerializedName("path")
                  val tagPathTags: List<ApiTag>?,
                  @SerializedName("tagMeta")
                  val tagMeta: ApiTagMeta?) {

    /**
     * Copies the proto's scalar fields in order and narrows expertCount with toInt(). It maps an
     * unset pickTopicColor to null instead of the proto default, and it always leaves
     * childTagList, tagPathTags and tagMeta null.
     */
    constructor(model: TagModel) : this(model.id, model.name, model.displayName,
            model.parentTagId, model.isVisible, model.isUsable, model.color,
            model.expertCount.toInt(), model.cloudinaryImageFilename,
            if (model.hasPickTopicColor()) model.pickTopicColor else null, model.isBeta, null, null,
    null)

}
