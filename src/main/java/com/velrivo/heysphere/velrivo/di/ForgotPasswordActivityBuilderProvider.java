/*
 * Dagger provider that returns a new ForgotPasswordActivitySubcomponent builder on every get(), as
 * an inner instance of the stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class ForgotPasswordActivityBuilderProvider
    implements javax.inject.Provider<ForgotPasswordActivitySubcomponent.Builder> {
  final AppComponent component;

  ForgotPasswordActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public ForgotPasswordActivitySubcomponent.Builder get() {
    return component.new ForgotPasswordActivitySubcomponentBuilder();
  }
}
