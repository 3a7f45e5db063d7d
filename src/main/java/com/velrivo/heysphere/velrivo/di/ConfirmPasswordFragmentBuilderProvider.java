/*
 * Dagger provider that returns a new ConfirmPasswordFragmentSubcomponent builder on every get(),
 * created as an inner instance of the stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class ConfirmPasswordFragmentBuilderProvider
    implements javax.inject.Provider<ConfirmPasswordFragmentSubcomponent.Builder> {
  final AppComponent component;

  ConfirmPasswordFragmentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public ConfirmPasswordFragmentSubcomponent.Builder get() {
    return component.new ConfirmPasswordFragmentSubcomponentBuilder();
  }
}
