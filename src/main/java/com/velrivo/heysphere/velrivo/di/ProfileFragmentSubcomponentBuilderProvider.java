/*
 * Creates a new profile fragment subcomponent builder for each get() as an inner instance of the
 * held home activity subcomponent, so profile injection can use that subcomponent's bindings.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.home.ProfileFragmentSubcomponent;

import javax.inject.Provider;

class ProfileFragmentSubcomponentBuilderProvider implements Provider<ProfileFragmentSubcomponent.Builder> {
    final AppComponent.HomeActivitySubcomponentImpl homeComponent;

    ProfileFragmentSubcomponentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeComponent) {
        this.homeComponent = homeComponent;
    }

    @Override
    public ProfileFragmentSubcomponent.Builder get() {
        return homeComponent.new ProfileFragmentSubcomponentBuilder();
    }
}
