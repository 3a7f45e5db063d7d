/*
 * Dagger provider that returns a new PaymentFormFragmentSubcomponent builder on every get(), as an
 * inner instance of the stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class PaymentFormFragmentBuilderProvider
    implements javax.inject.Provider<PaymentFormFragmentSubcomponent.Builder> {
  final AppComponent component;

  PaymentFormFragmentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public PaymentFormFragmentSubcomponent.Builder get() {
    return component.new PaymentFormFragmentSubcomponentBuilder();
  }
}
