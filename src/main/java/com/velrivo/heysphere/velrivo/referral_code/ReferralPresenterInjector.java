package com.velrivo.heysphere.velrivo.referral_code;

import dagger.MembersInjector;

public final class ReferralPresenterInjector implements MembersInjector<ReferralActivity> {
    public static void injectPresenter(ReferralActivity instance, ReferralPresenter presenter) {
        // Assigns the field directly, so presenter can't be private.
        instance.presenter = presenter;
    }
}
