/*
 * Supplies a new SuggestionsActivitySubcomponent builder on each get(), created as an inner-class
 * instance of the held AppComponent it keeps.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class SuggestionsBuilderProvider implements Provider<SuggestionsActivitySubcomponent.Builder> {
    final AppComponent component;

    SuggestionsBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public SuggestionsActivitySubcomponent.Builder get() {
        return this.component.new SuggestionsActivitySubcomponentBuilder();
    }
}
