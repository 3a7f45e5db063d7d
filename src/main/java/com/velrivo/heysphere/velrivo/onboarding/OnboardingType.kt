/*
 * Lists the onboarding screens and maps each to a fixed string key through toKey; INTRO's key
 * differs from its enum name.
 */
package com.velrivo.heysphere.velrivo.onboarding

enum class OnboardingType {
    INTRO, ROOMS, ANSWER, ASK, FAVORITES, PROFILE, REACTIONS;


    companion object {
        fun toKey(type: OnboardingType): String {
            return when(type) {
                INTRO -> "about_sphere"
                ROOMS -> "rooms"
                ANSWER -> "answer"
                ASK -> "ask"
                FAVORITES -> "favorites"
                PROFILE -> "profile"
                REACTIONS -> "reactions"
            }
        }

    }


}
