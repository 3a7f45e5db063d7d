/*
 * Dagger provider that returns a new PickerActivitySubcomponent builder on every get(), bound to
 * the stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class PickerActivityBuilderProvider implements javax.inject.Provider<PickerActivitySubcomponent.Builder> {
  final AppComponent component;

  PickerActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public PickerActivitySubcomponent.Builder get() {
    return component.new PickerActivitySubcomponentBuilder();
  }
}
