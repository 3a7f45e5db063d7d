/*
 * Dagger injector for OnboardingIntroActivity, and its Builder takes the activity instance as the
 * seed before it builds the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.onboarding.onboarding_intro.OnboardingIntroActivity;

public interface OnboardingIntroActivitySubcomponent
    extends dagger.android.AndroidInjector<OnboardingIntroActivity> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<OnboardingIntroActivity> {
  }
}
