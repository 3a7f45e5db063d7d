/*
 * Wraps the list that Gson reads from the JSON "tags" array.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiTags(@SerializedName("tags") val tagList: List<ApiTag>)
