/*
 * Declares the Dagger injector for AgeSorryActivity, with a nested builder type that
 * AgeSorryBuilderProvider hands out.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.age.AgeSorryActivity;

import dagger.android.AndroidInjector;

public interface AgeSorryActivitySubcomponent extends AndroidInjector<AgeSorryActivity> {

    abstract class Builder extends AndroidInjector.Builder<AgeSorryActivity> {
    }

}
