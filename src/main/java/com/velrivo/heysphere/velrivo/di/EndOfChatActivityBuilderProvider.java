/*
 * Dagger provider that returns a new EndOfChatActivitySubcomponent builder on every get(), bound
 * to the stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class EndOfChatActivityBuilderProvider
    implements javax.inject.Provider<EndOfChatActivitySubcomponent.Builder> {
  final AppComponent component;

  EndOfChatActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public EndOfChatActivitySubcomponent.Builder get() {
    return component.new EndOfChatActivitySubcomponentBuilder();
  }
}
