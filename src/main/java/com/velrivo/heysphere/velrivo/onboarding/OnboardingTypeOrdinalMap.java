/*
 * Fills four int tables when the class loads, each indexed by OnboardingType ordinal and holding a
 * case number from 1 to 7. The first three give identical numbers: ROOMS 1, ANSWER 2, ASK 3,
 * FAVORITES 4, PROFILE 5, REACTIONS 6 and INTRO 7. The fourth swaps the last two, giving INTRO 6
 * and REACTIONS 7. Each table is sized by values().length, so a constant that is never assigned
 * keeps 0.
 */
package com.velrivo.heysphere.velrivo.onboarding;

// Switch lookup tables mapping OnboardingType ordinals to case indices.
public final class OnboardingTypeOrdinalMap {
    /**
     * Allocated in its declaration, unlike the other three tables, which the static block
     * allocates just before filling them.
     */
    public static final int[] $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType = new int[OnboardingType.values().length];
    /**
     * Blank final, so it must be assigned exactly once, and that happens in the static block. The
     * same holds for the next two fields.
     */
    public static final int[] $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$;
    public static final int[] $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$;
    public static final int[] $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$$;

    static {
        // With this ordering, table[ROOMS.ordinal()] is 1 and table[INTRO.ordinal()] is 7.
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType[OnboardingType.ROOMS.ordinal()] = 1;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType[OnboardingType.ANSWER.ordinal()] = 2;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType[OnboardingType.ASK.ordinal()] = 3;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType[OnboardingType.FAVORITES.ordinal()] = 4;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType[OnboardingType.PROFILE.ordinal()] = 5;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType[OnboardingType.REACTIONS.ordinal()] = 6;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType[OnboardingType.INTRO.ordinal()] = 7;
        // Allocated here and then given exactly the same numbers as the first table.
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$ = new int[OnboardingType.values().length];
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$[OnboardingType.ROOMS.ordinal()] = 1;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$[OnboardingType.ANSWER.ordinal()] = 2;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$[OnboardingType.ASK.ordinal()] = 3;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$[OnboardingType.FAVORITES.ordinal()] = 4;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$[OnboardingType.PROFILE.ordinal()] = 5;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$[OnboardingType.REACTIONS.ordinal()] = 6;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$[OnboardingType.INTRO.ordinal()] = 7;
        // Third copy of the same mapping, again with ROOMS at 1 and INTRO at 7.
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$ = new int[OnboardingType.values().length];
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$[OnboardingType.ROOMS.ordinal()] = 1;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$[OnboardingType.ANSWER.ordinal()] = 2;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$[OnboardingType.ASK.ordinal()] = 3;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$[OnboardingType.FAVORITES.ordinal()] = 4;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$[OnboardingType.PROFILE.ordinal()] = 5;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$[OnboardingType.REACTIONS.ordinal()] = 6;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$[OnboardingType.INTRO.ordinal()] = 7;
        // The only table that differs: INTRO is assigned before REACTIONS, so INTRO gets 6 and
        // REACTIONS gets 7.
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$$ = new int[OnboardingType.values().length];
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$$[OnboardingType.ROOMS.ordinal()] = 1;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$$[OnboardingType.ANSWER.ordinal()] = 2;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$$[OnboardingType.ASK.ordinal()] = 3;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$$[OnboardingType.FAVORITES.ordinal()] = 4;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$$[OnboardingType.PROFILE.ordinal()] = 5;
        // For example, looking up INTRO.ordinal() in this table yields 6, while each of the other
        // three tables yields 7.
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$$[OnboardingType.INTRO.ordinal()] = 6;
        $SwitchMap$com$velrivo$heysphere$velrivo$onboarding$OnboardingType$$$[OnboardingType.REACTIONS.ordinal()] = 7;
    }
}
