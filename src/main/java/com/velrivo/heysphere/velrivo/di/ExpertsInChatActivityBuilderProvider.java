/*
 * Dagger provider that returns a new ExpertsInChatActivitySubcomponent builder on every get(), as
 * an inner instance of the stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class ExpertsInChatActivityBuilderProvider
    implements javax.inject.Provider<ExpertsInChatActivitySubcomponent.Builder> {
  final AppComponent component;

  ExpertsInChatActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public ExpertsInChatActivitySubcomponent.Builder get() {
    return component.new ExpertsInChatActivitySubcomponentBuilder();
  }
}
