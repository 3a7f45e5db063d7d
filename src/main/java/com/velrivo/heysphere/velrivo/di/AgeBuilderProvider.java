/*
 * Supplies a new AgeActivitySubcomponent builder on each get(), created as an inner-class instance
 * of the held AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class AgeBuilderProvider implements Provider<AgeActivitySubcomponent.Builder> {
    final AppComponent component;

    AgeBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public AgeActivitySubcomponent.Builder get() {
        return this.component.new AgeActivitySubcomponentBuilder();
    }
}
