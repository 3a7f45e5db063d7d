/*
 * Dagger provider that returns a new PaymentCountryListFragmentSubcomponent builder on every
 * get(), created as an inner instance of the stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class PaymentCountryListFragmentBuilderProvider
    implements javax.inject.Provider<PaymentCountryListFragmentSubcomponent.Builder> {
  final AppComponent component;

  PaymentCountryListFragmentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public PaymentCountryListFragmentSubcomponent.Builder get() {
    return component.new PaymentCountryListFragmentSubcomponentBuilder();
  }
}
