/*
 * Supplies a new SplashActivitySubcomponent builder on each get(), created as an inner-class
 * instance of the held AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class SplashBuilderProvider implements Provider<SplashActivitySubcomponent.Builder> {
    final AppComponent component;

    SplashBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public SplashActivitySubcomponent.Builder get() {
        return this.component.new SplashActivitySubcomponentBuilder();
    }
}
