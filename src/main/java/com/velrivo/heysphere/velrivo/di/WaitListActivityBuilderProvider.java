/*
 * Supplies a new WaitListActivitySubcomponent builder on each get(), created as an inner-class
 * instance of the held AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class WaitListActivityBuilderProvider implements Provider<WaitListActivitySubcomponent.Builder> {
    final AppComponent component;

    WaitListActivityBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public WaitListActivitySubcomponent.Builder get() {
        return this.component.new WaitListActivitySubcomponentBuilder();
    }
}
