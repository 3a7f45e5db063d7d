/*
 * Supplies OnboardingIntroView objects. get pulls an OnboardingIntroActivity from its provider and
 * passes it, together with the stored module, to the static provideView. provideView asks the
 * module for the view and rejects a null result through Preconditions.checkNotNull, and it can
 * also be called without a factory instance.
 */
package com.velrivo.heysphere.velrivo.onboarding.onboarding_intro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingIntroViewFactory implements Factory<OnboardingIntroView> {
    private final OnboardingIntroModule module;
    private final Provider<OnboardingIntroActivity> activityProvider;

    public OnboardingIntroViewFactory(OnboardingIntroModule module, Provider<OnboardingIntroActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public OnboardingIntroView get() {
        // The activity is looked up again on every call, and no view is kept between calls.
        return provideView(module, activityProvider.get());
    }

    public static OnboardingIntroView provideView(OnboardingIntroModule module, OnboardingIntroActivity activity) {
        OnboardingIntroView onboardingIntroView = module.provideView(activity);
        Preconditions.checkNotNull(onboardingIntroView, "Cannot return null from a non-@Nullable @Provides method");
        return onboardingIntroView;
    }
}
