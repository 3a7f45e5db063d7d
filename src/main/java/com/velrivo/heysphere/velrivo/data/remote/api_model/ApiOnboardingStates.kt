/*
 * Flags for which onboarding screens the user has seen, mapped from JSON keys through Gson. Every
 * flag is a nullable Boolean, so a key that is absent from the response stays null rather than
 * false.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import com.google.gson.annotations.SerializedName

class ApiOnboardingStates(
        @SerializedName("seenIntroOnboarding") val intro: Boolean?,
        @SerializedName("seenAskOnboarding") val ask: Boolean?,
        @SerializedName("seenAnswerOnboarding") val answer: Boolean?,
        @SerializedName("seenRoomsOnboarding") val rooms: Boolean?,
        @SerializedName("seenFavouritesOnboarding") val favourites: Boolean?,
        @SerializedName("seenProfileOnboarding") val profile: Boolean?,
        @SerializedName("seenChallengeReactionsOnboarding") val challenge: Boolean?,
        @SerializedName("seenMuteOnboarding") val mute: Boolean?
)
