/*
 * Supplies a new ModalActivitySubcomponent builder on each get(), created as an inner-class
 * instance of the held AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class ModalBuilderProvider implements Provider<ModalActivitySubcomponent.Builder> {
    final AppComponent component;

    ModalBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ModalActivitySubcomponent.Builder get() {
        return this.component.new ModalActivitySubcomponentBuilder();
    }
}
