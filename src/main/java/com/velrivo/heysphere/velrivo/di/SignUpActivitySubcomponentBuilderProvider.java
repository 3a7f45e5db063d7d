/*
 * Creates a fresh sign-up activity subcomponent builder per get(), nested in the held AppComponent
 * so it shares that component's bindings.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class SignUpActivitySubcomponentBuilderProvider implements Provider<SignUpActivitySubcomponent.Builder> {
    final AppComponent component;

    SignUpActivitySubcomponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public SignUpActivitySubcomponent.Builder get() {
        return component.new SignUpActivitySubcomponentBuilder();
    }
}
