/*
 * Three badge tiers as sealed subclasses, built from string values by fromValue.
 */
package com.velrivo.heysphere.velrivo.data.model

sealed class BadgeTier {

    class Gold : BadgeTier()
    class Silver : BadgeTier()
    class Bronze : BadgeTier()

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Gold" yields Bronze; every call makes a new
         * instance, so test tiers with is rather than ==.
         */
        public fun fromValue(value: String): BadgeTier {
            return when (value) {
                "gold" -> Gold()
                "silver" -> Silver()
                "bronze" -> Bronze()
                else -> {
                    // Unknown values fall back to the bronze tier
                    Bronze()
                }
            }
        }
    }

}
