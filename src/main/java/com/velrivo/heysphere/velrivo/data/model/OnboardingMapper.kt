/*
 * Turns the server's onboarding flags into the set of onboarding screens still to show. A screen
 * is added only when its flag is exactly false. A null states object gives an empty set.
 */
package com.velrivo.heysphere.velrivo.data.model

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiOnboardingStates
import com.velrivo.heysphere.velrivo.onboarding.OnboardingType

object OnboardingMapper {

    /**
     * A flag that is true, or null if the field allows it, leaves its screen out. Because the
     * result is a set, REACTIONS appears once even if both of its flags are false.
     */
    fun toOnboardingTypes(states: ApiOnboardingStates?): Set<OnboardingType> {
        val set = HashSet<OnboardingType>()

        // no states defined, nothing to show
        if (states == null) return set

        // here we define when each screen can be shown
        if (states.intro == false) set.add(OnboardingType.INTRO)
        if (states.rooms == false) set.add(OnboardingType.ROOMS)
        if (states.answer == false) set.add(OnboardingType.ANSWER)
        if (states.ask == false) set.add(OnboardingType.ASK)
        if (states.favourites == false) set.add(OnboardingType.FAVORITES)
        if (states.profile == false) set.add(OnboardingType.PROFILE)
        // REACTIONS is shown if either challenge or mute is still false. For example, challenge =
        // true with mute = false still adds it.
        if (states.challenge == false || states.mute == false) set.add(OnboardingType.REACTIONS)

        return set
    }

}
