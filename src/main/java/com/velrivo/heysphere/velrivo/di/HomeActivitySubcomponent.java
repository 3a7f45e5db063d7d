/*
 * Declares the Dagger injector for HomeActivity, with an empty nested AndroidInjector builder
 * type.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.home.HomeActivity;

import dagger.android.AndroidInjector;

public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
}
