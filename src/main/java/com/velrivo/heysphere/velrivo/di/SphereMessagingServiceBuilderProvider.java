/*
 * Supplies a new SphereMessagingServiceSubcomponent builder on each get(), created as an
 * inner-class instance of the held AppComponent, which it keeps for that purpose.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class SphereMessagingServiceBuilderProvider implements Provider<SphereMessagingServiceSubcomponent.Builder> {
    final AppComponent component;

    SphereMessagingServiceBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public SphereMessagingServiceSubcomponent.Builder get() {
        return this.component.new SphereMessagingServiceSubcomponentBuilder();
    }
}
