package com.velrivo.heysphere.velrivo.onboarding.onboarding_intro;

public final class OnboardingIntroActivityMembersInjector implements d.b_2<OnboardingIntroActivity> {
    /**
     * Writes the field directly, so presenter must stay visible to this package.
     */
    public static void injectPresenter(OnboardingIntroActivity instance, OnboardingIntroPresenter presenter) {
        instance.presenter = presenter;
    }
}
