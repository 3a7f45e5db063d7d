/*
 * Dagger provider that returns a new PayoutsActivitySubcomponent builder on every get(), bound to
 * the stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class PayoutsActivityBuilderProvider
    implements javax.inject.Provider<PayoutsActivitySubcomponent.Builder> {
  final AppComponent component;

  PayoutsActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public PayoutsActivitySubcomponent.Builder get() {
    return component.new PayoutsActivitySubcomponentBuilder();
  }
}
