/*
 * Dagger provider that returns a new GdprActivitySubcomponent builder on every get(), bound to the
 * stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class GdprActivityBuilderProvider implements javax.inject.Provider<GdprActivitySubcomponent.Builder> {
  final AppComponent component;

  GdprActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public GdprActivitySubcomponent.Builder get() {
    return component.new GdprActivitySubcomponentBuilder();
  }
}
