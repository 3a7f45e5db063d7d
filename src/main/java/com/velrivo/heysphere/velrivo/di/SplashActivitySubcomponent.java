/*
 * Injector for SplashActivity with no modules of its own; every binding it injects comes from the
 * parent component.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.splash.SplashActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent()
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {
    }
}
