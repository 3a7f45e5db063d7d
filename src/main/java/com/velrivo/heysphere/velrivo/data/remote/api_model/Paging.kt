/*
 * Wraps the "cursors" object that Gson reads for paging.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class Paging(
        @SerializedName("cursors")
        val cursors: ApiCursors)
