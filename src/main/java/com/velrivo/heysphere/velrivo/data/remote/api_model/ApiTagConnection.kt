/*
 * Describes one link from a parent tag to a child in the tag tree, with visibility, a version
 * number, the child's subtree size and a Long importance value.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

/**
 * There is no child tag id field, so the child is known only through the nullable childTag, and
 * childrenCount reads the key subtree_size.
 */
class ApiTagConnection(@SerializedName("id")
                       val id: String,
                       @SerializedName("parent_tag_id")
                       val parentTagId: String,
                       @SerializedName("visible")
                       val visible: Boolean,
                       @SerializedName("childTag")
                       val childTag: ApiTag?,
                       @SerializedName("version")
                       val version: Int,
                       @SerializedName("subtree_size")
                       val childrenCount: Int,
                       @SerializedName("importance")
                       val importance: Long)
