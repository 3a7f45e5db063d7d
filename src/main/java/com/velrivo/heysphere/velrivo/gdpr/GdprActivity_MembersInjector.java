package com.velrivo.heysphere.velrivo.gdpr;

import dagger.MembersInjector;

public final class GdprActivity_MembersInjector
        implements MembersInjector<GdprActivity> {

    /**
     * The presenter is stored in the activity's viewModel field.
     */
    public static void injectPresenter(GdprActivity instance, GdprViewContract presenter) {
        instance.viewModel = presenter;
    }
}
