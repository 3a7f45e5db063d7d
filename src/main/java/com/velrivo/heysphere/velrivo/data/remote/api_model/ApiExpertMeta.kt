/*
 * Wraps the JSON community_bonus value as a nullable Int.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiExpertMeta(@SerializedName("community_bonus") val communityBonus: Int?)
