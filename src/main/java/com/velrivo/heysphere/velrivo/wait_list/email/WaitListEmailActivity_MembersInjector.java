/*
 * Injects a WaitListEmailPresenter into a WaitListEmailActivity's presenter field. Each
 * injectMembers call takes a fresh value from the provider, and the static injectPresenter lets
 * callers set the field directly with a presenter they already hold.
 */
package com.velrivo.heysphere.velrivo.wait_list.email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitListEmailActivity_MembersInjector implements MembersInjector<WaitListEmailActivity> {
    private final Provider<WaitListEmailPresenter> presenterProvider;

    public WaitListEmailActivity_MembersInjector(Provider<WaitListEmailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(WaitListEmailActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(WaitListEmailActivity instance, WaitListEmailPresenter presenter) {
        instance.presenter = presenter;
    }
}
