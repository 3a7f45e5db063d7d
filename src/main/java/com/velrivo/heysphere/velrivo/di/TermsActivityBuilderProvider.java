/*
 * Supplies a new TermsActivitySubcomponent builder on each get(), created as an inner-class
 * instance of the held AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class TermsActivityBuilderProvider implements Provider<TermsActivitySubcomponent.Builder> {
    final AppComponent component;

    TermsActivityBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public TermsActivitySubcomponent.Builder get() {
        return this.component.new TermsActivitySubcomponentBuilder();
    }
}
