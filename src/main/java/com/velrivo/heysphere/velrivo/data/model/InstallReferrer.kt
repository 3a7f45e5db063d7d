/*
 * Holds install campaign parameters read from JSON, with SerializedName mapping the utm_ and other
 * keys onto private fields. Every field is nullable, so a key that is absent simply stays null.
 */
package com.velrivo.heysphere.velrivo.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InstallReferrer(
    @SerializedName("utm_source") private val source: String?,
    @SerializedName("utm_medium") private val medium: String?,
    @SerializedName("utm_campaign") private val campaign: String?,
    @SerializedName("utm_content") private val content: String?,
    @SerializedName("utm_term") private val term: String?,
    @SerializedName("network") private val network: String?,
    @SerializedName("campaignid") private val campaignId: String?,
    @SerializedName("loc_physical_ms") private val locPhysicalMs: String?
) : Serializable
