/*
 * Creates a fresh sign-in activity subcomponent builder per get(), as an inner instance of the
 * held AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class SignInActivitySubcomponentBuilderProvider implements Provider<SignInActivitySubcomponent.Builder> {
    final AppComponent component;

    SignInActivitySubcomponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public SignInActivitySubcomponent.Builder get() {
        return component.new SignInActivitySubcomponentBuilder();
    }
}
