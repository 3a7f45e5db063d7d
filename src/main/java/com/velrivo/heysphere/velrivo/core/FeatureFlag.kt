package com.velrivo.heysphere.velrivo.core

sealed class FeatureFlag(val name: String) {

    fun value(): String = GateRegistry.valueOf(name)

    object ForceShowChallengeOnboarding : FeatureFlag("force_show_challenge_onboarding")
    object ForceShowAgreeOnboarding : FeatureFlag("force_show_agree_onboarding")
    object MessageChallengeInFaveAsync : FeatureFlag("message_challenge_in_fave_async")
}
