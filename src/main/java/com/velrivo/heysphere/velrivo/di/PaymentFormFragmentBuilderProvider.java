package com.velrivo.heysphere.velrivo.di;

/**
 * Nothing is cached: every get() call creates a fresh builder bound to this component.
 */
class PaymentFormFragmentBuilderProvider
    implements f.a.a_2<PaymentFormFragmentSubcomponent.Builder> {
  final AppComponent component;

  PaymentFormFragmentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public PaymentFormFragmentSubcomponent.Builder get() {
    return component.new PaymentFormFragmentSubcomponentBuilder();
  }
}
