/*
 * Supplies a new WaitListEmailActivitySubcomponent builder on each get(), created as an
 * inner-class instance of the held AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class WaitListEmailActivityBuilderProvider implements Provider<WaitListEmailActivitySubcomponent.Builder> {
    final AppComponent component;

    WaitListEmailActivityBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public WaitListEmailActivitySubcomponent.Builder get() {
        return this.component.new WaitListEmailActivitySubcomponentBuilder();
    }
}
