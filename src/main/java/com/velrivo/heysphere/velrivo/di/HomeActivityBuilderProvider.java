/*
 * Dagger provider that returns a new HomeActivitySubcomponent builder on every get(), bound to the
 * stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class HomeActivityBuilderProvider implements javax.inject.Provider<HomeActivitySubcomponent.Builder> {
  final AppComponent component;

  HomeActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public HomeActivitySubcomponent.Builder get() {
    return component.new HomeActivitySubcomponentBuilder();
  }
}
