/*
 * Supplies a new WaitListInviteActivitySubcomponent builder on each get(), created as an
 * inner-class instance of the held AppComponent.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class WaitListInviteBuilderProvider implements Provider<WaitListInviteActivitySubcomponent.Builder> {
    final AppComponent component;

    WaitListInviteBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public WaitListInviteActivitySubcomponent.Builder get() {
        return this.component.new WaitListInviteActivitySubcomponentBuilder();
    }
}
