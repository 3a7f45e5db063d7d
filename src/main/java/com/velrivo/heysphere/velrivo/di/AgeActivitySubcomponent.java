/*
 * Declares the Dagger injector for AgeActivity, with a nested builder type that AgeBuilderProvider
 * hands out.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.age.AgeActivity;

import dagger.android.AndroidInjector;

public interface AgeActivitySubcomponent extends AndroidInjector<AgeActivity> {

    abstract class Builder extends AndroidInjector.Builder<AgeActivity> {
    }

}
