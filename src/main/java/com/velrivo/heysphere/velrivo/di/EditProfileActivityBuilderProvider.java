/*
 * Dagger provider that returns a new EditProfileActivitySubcomponent builder on every get(), as an
 * inner instance of the stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class EditProfileActivityBuilderProvider
    implements javax.inject.Provider<EditProfileActivitySubcomponent.Builder> {
  final AppComponent component;

  EditProfileActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public EditProfileActivitySubcomponent.Builder get() {
    return component.new EditProfileActivitySubcomponentBuilder();
  }
}
