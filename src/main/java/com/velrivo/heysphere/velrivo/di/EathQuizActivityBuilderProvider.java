package com.velrivo.heysphere.velrivo.di;

/**
 * Each get() returns a new builder; component.new ties it to this component instance.
 */
class EathQuizActivityBuilderProvider implements f.a.a_2<EathQuizActivitySubcomponent.Builder> {
  final AppComponent component;

  EathQuizActivityBuilderProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public EathQuizActivitySubcomponent.Builder get() {
    return component.new EathQuizActivitySubcomponentBuilder();
  }
}
