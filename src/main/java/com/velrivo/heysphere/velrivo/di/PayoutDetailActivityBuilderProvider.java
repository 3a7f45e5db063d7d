/*
 * Dagger provider that returns a new PayoutDetailActivitySubcomponent builder on every get(), as
 * an inner instance of the stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class PayoutDetailActivityBuilderProvider
    implements javax.inject.Provider<PayoutDetailActivitySubcomponent.Builder> {
  final AppComponent component;

  PayoutDetailActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public PayoutDetailActivitySubcomponent.Builder get() {
    return component.new PayoutDetailActivitySubcomponentBuilder();
  }
}
