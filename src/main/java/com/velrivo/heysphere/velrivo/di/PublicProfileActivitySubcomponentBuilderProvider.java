/*
 * Each get() returns a new public profile activity subcomponent builder created inside the held
 * AppComponent instance, so it reads that component's bindings.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class PublicProfileActivitySubcomponentBuilderProvider implements Provider<PublicProfileActivitySubcomponent.Builder> {
    final AppComponent component;

    PublicProfileActivitySubcomponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public PublicProfileActivitySubcomponent.Builder get() {
        return component.new PublicProfileActivitySubcomponentBuilder();
    }
}
