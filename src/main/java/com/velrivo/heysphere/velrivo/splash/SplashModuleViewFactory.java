/*
 * Produces the SplashView by taking a SplashActivity from its provider and passing it to
 * SplashModule.provideView. The static provideView turns a null result into a NullPointerException
 * carrying the message below, so a null view is never handed out.
 */
package com.velrivo.heysphere.velrivo.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModuleViewFactory implements Factory<SplashView> {
    private final SplashModule module;
    private final Provider<SplashActivity> splashActivityProvider;

    public SplashModuleViewFactory(SplashModule module, Provider<SplashActivity> splashActivityProvider) {
        this.module = module;
        this.splashActivityProvider = splashActivityProvider;
    }

    @Override
    public SplashView get() {
        // The activity is looked up again on every get(), and nothing is cached here.
        return provideView(module, splashActivityProvider.get());
    }

    public static SplashView provideView(SplashModule instance, SplashActivity splashActivity) {
        return Preconditions.checkNotNull(instance.provideView(splashActivity), "Cannot return null from a non-@Nullable @Provides method");
    }
}
