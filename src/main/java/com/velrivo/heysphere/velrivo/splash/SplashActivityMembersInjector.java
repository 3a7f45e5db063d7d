/*
 * Sets the presenter field of a SplashActivity. injectMembers takes one SplashPresenter from the
 * provider on each call and passes it to the static injectPresenter, which only assigns the field.
 */
package com.velrivo.heysphere.velrivo.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<SplashPresenter> presenterProvider;

    public SplashActivityMembersInjector(Provider<SplashPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // get() runs on every injection, so whether two activities share a presenter depends on
        // the provider given to the constructor.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
        instance.presenter = presenter;
    }

}
