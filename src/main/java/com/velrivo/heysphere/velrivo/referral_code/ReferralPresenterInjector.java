/*
 * Fills a referral activity's presenter field with a presenter taken from the provider on each
 * injection. The static method does the same with a presenter the caller already has.
 */
package com.velrivo.heysphere.velrivo.referral_code;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralPresenterInjector implements MembersInjector<ReferralActivity> {
    private final Provider<ReferralPresenter> presenterProvider;

    public ReferralPresenterInjector(Provider<ReferralPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ReferralActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ReferralActivity instance, ReferralPresenter presenter) {
        instance.presenter = presenter;
    }
}
