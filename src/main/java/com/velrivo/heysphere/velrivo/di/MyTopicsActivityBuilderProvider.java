/*
 * Dagger provider that returns a new MyTopicsActivitySubcomponent builder on every get(), bound to
 * the stored AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

class MyTopicsActivityBuilderProvider implements javax.inject.Provider<MyTopicsActivitySubcomponent.Builder> {
  final AppComponent component;

  MyTopicsActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public MyTopicsActivitySubcomponent.Builder get() {
    return component.new MyTopicsActivitySubcomponentBuilder();
  }
}
