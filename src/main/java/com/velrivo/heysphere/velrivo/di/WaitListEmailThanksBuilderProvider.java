/*
 * Supplies a new WaitListEmailThanksActivitySubcomponent builder on each get(), created as an
 * inner-class instance of the held AppComponent it keeps.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class WaitListEmailThanksBuilderProvider implements Provider<WaitListEmailThanksActivitySubcomponent.Builder> {
    final AppComponent component;

    WaitListEmailThanksBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public WaitListEmailThanksActivitySubcomponent.Builder get() {
        return this.component.new WaitListEmailThanksActivitySubcomponentBuilder();
    }
}
