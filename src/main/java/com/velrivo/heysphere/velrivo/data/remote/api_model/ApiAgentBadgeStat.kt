/*
 * Holds a Gson-mapped badge summary for an agent: a reputation score plus, for each tier, a map
 * from string key to count.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiAgentBadgeStat(
    @SerializedName("reputation") val reputation: Int,
    @SerializedName("badge_counts") val badgeCount: BadgeCount
) {
    /**
     * Each tier is a separate map, so a key may appear in one tier and be missing from another.
     */
    class BadgeCount(
        @SerializedName("gold") val goldCountMap: Map<String, Int>,
        @SerializedName("silver") val silverCountMap: Map<String, Int>,
        @SerializedName("bronze") val bronzeCountMap: Map<String, Int>
    )
}
