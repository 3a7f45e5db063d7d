/*
 * Fills two fields of a PaymentDetailActivity: the dagger.android fragment injector and the
 * presenter. injectMembers takes one value from each provider and writes them in a fixed order,
 * the fragment injector first. It does the writes through two static helpers, which can also be
 * called one at a time.
 */
package com.velrivo.heysphere.velrivo.payment;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class PaymentDetailActivityMembersInjector implements dagger.MembersInjector<PaymentDetailActivity> {
    private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final javax.inject.Provider<PaymentDetailPresenter> presenterProvider;

    public PaymentDetailActivityMembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, javax.inject.Provider<PaymentDetailPresenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PaymentDetailActivity instance) {
        // The fragment injector is written before the presenter is requested. If
        // presenterProvider.get throws, the activity keeps the injector but gets no presenter.
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field without checking the value, so a null from the provider is stored as null.
     */
    public static void injectFragmentInjector(PaymentDetailActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentDispatchingAndroidInjector = fragmentInjector;
    }

    /**
     * Like injectFragmentInjector, it overwrites any presenter the activity already holds.
     */
    public static void injectPresenter(PaymentDetailActivity instance, PaymentDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
