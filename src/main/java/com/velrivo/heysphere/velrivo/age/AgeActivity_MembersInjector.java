/*
 * Fills AgeActivity's presenter field. injectMembers asks the stored provider for a presenter on
 * each call and hands it to the static injectPresenter, which other callers can also use directly.
 */
package com.velrivo.heysphere.velrivo.age;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgeActivity_MembersInjector implements MembersInjector<AgeActivity> {
    private final Provider<AgePresenter> presenterProvider;

    public AgeActivity_MembersInjector(Provider<AgePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AgeActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AgeActivity instance, AgePresenter presenter) {
        instance.presenter = presenter;
    }
}
