/*
 * Fills one int table when the class loads, so that a switch over OnboardingType can turn each
 * constant's ordinal into a case number from 1 to 7.
 */
package com.velrivo.heysphere.velrivo.onboarding;

// Switch lookup table mapping OnboardingType ordinals to case indices.
public final class OnboardingTypeIntroMap {
    /**
     * The table is sized by values().length, so any constant not assigned below keeps the default
     * 0.
     */
    public static final int[] $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType = new int[OnboardingType.values().length];

    static {
        // Case numbers follow the order of assignment. INTRO is set first and gets 1; REACTIONS is
        // set last and gets 7.
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType[OnboardingType.INTRO.ordinal()] = 1;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType[OnboardingType.ROOMS.ordinal()] = 2;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType[OnboardingType.ANSWER.ordinal()] = 3;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType[OnboardingType.ASK.ordinal()] = 4;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType[OnboardingType.FAVORITES.ordinal()] = 5;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType[OnboardingType.PROFILE.ordinal()] = 6;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType[OnboardingType.REACTIONS.ordinal()] = 7;
    }
}
