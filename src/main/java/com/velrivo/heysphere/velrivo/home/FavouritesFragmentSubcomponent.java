/*
 * Declares the injector for FavouritesFragment, with a Builder that creates instances bound to one
 * fragment.
 */
package com.velrivo.heysphere.velrivo.home;

import com.velrivo.heysphere.velrivo.favouriteexperts.FavouritesFragment;

import dagger.android.AndroidInjector;

public interface FavouritesFragmentSubcomponent extends AndroidInjector<FavouritesFragment> {

    abstract class Builder extends AndroidInjector.Builder<FavouritesFragment> {
    }

}
