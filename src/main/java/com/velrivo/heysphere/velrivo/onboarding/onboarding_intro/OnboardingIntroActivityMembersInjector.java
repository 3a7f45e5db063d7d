/*
 * Injects an OnboardingIntroPresenter into an OnboardingIntroActivity. injectMembers asks the
 * provider for a presenter on each call and passes it to the static injectPresenter, which writes
 * the activity's presenter field.
 */
package com.velrivo.heysphere.velrivo.onboarding.onboarding_intro;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingIntroActivityMembersInjector implements MembersInjector<OnboardingIntroActivity> {
    private final Provider<OnboardingIntroPresenter> presenterProvider;

    public OnboardingIntroActivityMembersInjector(Provider<OnboardingIntroPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(OnboardingIntroActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(OnboardingIntroActivity instance, OnboardingIntroPresenter presenter) {
        instance.presenter = presenter;
    }
}
