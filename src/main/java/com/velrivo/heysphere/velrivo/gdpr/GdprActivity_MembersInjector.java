/*
 * Puts a GdprViewContract from its provider into GdprActivity's viewmodel field. Each
 * injectMembers call takes a new value from the provider.
 */
package com.velrivo.heysphere.velrivo.gdpr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdprActivity_MembersInjector
        implements MembersInjector<GdprActivity> {
    private final Provider<GdprViewContract> presenterProvider;

    public GdprActivity_MembersInjector(Provider<GdprViewContract> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GdprActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(GdprActivity instance, GdprViewContract presenter) {
        // The static form lets an assignment happen without a provider, for example with an
        // instance already in hand.
        instance.viewmodel = presenter;
    }
}
