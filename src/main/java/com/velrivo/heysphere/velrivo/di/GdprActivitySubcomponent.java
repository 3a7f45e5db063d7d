/*
 * Declares the Dagger injector for GdprActivity, with an empty nested AndroidInjector builder
 * type.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.gdpr.GdprActivity;

import dagger.android.AndroidInjector;

public interface GdprActivitySubcomponent extends AndroidInjector<GdprActivity> {

    abstract class Builder extends AndroidInjector.Builder<GdprActivity> {

    }

}
