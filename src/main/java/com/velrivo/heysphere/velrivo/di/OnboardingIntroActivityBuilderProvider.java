/*
 * Dagger provider that returns a new OnboardingIntroActivitySubcomponent builder on every get(),
 * created as an inner instance of the stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class OnboardingIntroActivityBuilderProvider
    implements javax.inject.Provider<OnboardingIntroActivitySubcomponent.Builder> {
  final AppComponent component;

  OnboardingIntroActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public OnboardingIntroActivitySubcomponent.Builder get() {
    return component.new OnboardingIntroActivitySubcomponentBuilder();
  }
}
