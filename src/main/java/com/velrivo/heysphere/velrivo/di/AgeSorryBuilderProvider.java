/*
 * Supplies a new AgeSorryActivitySubcomponent builder on each get(), created as an inner-class
 * instance of the held AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class AgeSorryBuilderProvider implements Provider<AgeSorryActivitySubcomponent.Builder> {
    final AppComponent component;

    AgeSorryBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public AgeSorryActivitySubcomponent.Builder get() {
        return this.component.new AgeSorryActivitySubcomponentBuilder();
    }
}
