/*
 * Returns a new favourites fragment subcomponent builder on every get(), built as an inner
 * instance of the held home activity subcomponent so the fragment graph draws on that
 * subcomponent's bindings.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.home.FavouritesFragmentSubcomponent;

import javax.inject.Provider;

class FavouriteFragmentSubcomponentBuilderProvider implements Provider<FavouritesFragmentSubcomponent.Builder> {
    final AppComponent.HomeActivitySubcomponentImpl homeComponent;

    FavouriteFragmentSubcomponentBuilderProvider(AppComponent.HomeActivitySubcomponentImpl homeComponent) {
        this.homeComponent = homeComponent;
    }

    @Override
    public FavouritesFragmentSubcomponent.Builder get() {
        return homeComponent.new FavouriteFragmentSubcomponentBuilder();
    }
}
