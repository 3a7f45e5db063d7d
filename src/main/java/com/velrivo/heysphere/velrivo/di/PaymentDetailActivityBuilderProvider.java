/*
 * Dagger provider that returns a new PaymentDetailActivitySubcomponent builder on every get(), as
 * an inner instance of the stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class PaymentDetailActivityBuilderProvider
    implements javax.inject.Provider<PaymentDetailActivitySubcomponent.Builder> {
  final AppComponent component;

  PaymentDetailActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public PaymentDetailActivitySubcomponent.Builder get() {
    return component.new PaymentDetailActivitySubcomponentBuilder();
  }
}
