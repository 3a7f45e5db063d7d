package com.velrivo.heysphere.velrivo.onboarding.onboarding_intro;

public final class OnboardingIntroViewFactory implements d.a.c_2<OnboardingIntroView> {
    /**
     * The activity is the only input. The module alone decides which view comes back.
     */
    public static OnboardingIntroView provideView(OnboardingIntroModule module, OnboardingIntroActivity activity) {
        OnboardingIntroView onboardingIntroView = module.provideView(activity);
        d.a.g_2.a(onboardingIntroView, "Cannot return null from a non-@Nullable @Provides method");
        return onboardingIntroView;
    }
}
