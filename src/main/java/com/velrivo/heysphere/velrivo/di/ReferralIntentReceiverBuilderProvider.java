/*
 * Supplies a new ReferralIntentReceiverSubcomponent builder on each get(), created as an
 * inner-class instance of the held AppComponent, so it can reach that component's members.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class ReferralIntentReceiverBuilderProvider implements Provider<ReferralIntentReceiverSubcomponent.Builder> {
    final AppComponent component;

    ReferralIntentReceiverBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ReferralIntentReceiverSubcomponent.Builder get() {
        return this.component.new ReferralIntentReceiverSubcomponentBuilder();
    }
}
