/*
 * Each get() yields a new referral activity subcomponent builder, bound as an inner instance to
 * the held AppComponent and its bindings.
 */
package com.velrivo.heysphere.velrivo.di;

import javax.inject.Provider;

class ReferralActivitySubcomponentBuilderProvider implements Provider<ReferralActivitySubcomponent.Builder> {
    final AppComponent component;

    ReferralActivitySubcomponentBuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public ReferralActivitySubcomponent.Builder get() {
        return component.new ReferralActivitySubcomponentBuilder();
    }
}
