/*
 * Dagger provider that returns a new EathQuizActivitySubcomponent builder on every get(), bound to
 * the stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class EathQuizActivityBuilderProvider implements javax.inject.Provider<EathQuizActivitySubcomponent.Builder> {
  final AppComponent component;

  EathQuizActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public EathQuizActivitySubcomponent.Builder get() {
    return component.new EathQuizActivitySubcomponentBuilder();
  }
}
