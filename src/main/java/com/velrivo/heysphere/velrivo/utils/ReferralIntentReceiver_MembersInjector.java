/*
 * Fills the receiver's referralStore field with the preferences: injectMembers takes a value from
 * the provider on each call and hands it to the static setter, which can also be called on its
 * own.
 */
package com.velrivo.heysphere.velrivo.utils;

import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ReferralIntentReceiver's preferences field (where the referrer is stored).
 */
public final class ReferralIntentReceiver_MembersInjector implements MembersInjector<ReferralIntentReceiver> {
    private final Provider<SpherePreferences> spherePreferencesProvider;

    public ReferralIntentReceiver_MembersInjector(Provider<SpherePreferences> spherePreferencesProvider) {
        this.spherePreferencesProvider = spherePreferencesProvider;
    }

    @Override
    public void injectMembers(ReferralIntentReceiver instance) {
        // get() runs once per injection, so whether receivers share one preferences object depends
        // on the provider's scope.
        injectSpherePreferences(instance, spherePreferencesProvider.get());
    }

    public static void injectSpherePreferences(ReferralIntentReceiver instance, SpherePreferences spherePreferences) {
        instance.referralStore = spherePreferences;
    }
}
