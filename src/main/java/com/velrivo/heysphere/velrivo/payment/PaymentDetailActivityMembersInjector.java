package com.velrivo.heysphere.velrivo.payment;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class PaymentDetailActivityMembersInjector implements d.b_2<PaymentDetailActivity> {
    /**
     * Both fields are assigned directly, so they must stay visible to this package and must not be
     * final.
     */
    public static void injectFragmentInjector(PaymentDetailActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectPresenter(PaymentDetailActivity instance, PaymentDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
