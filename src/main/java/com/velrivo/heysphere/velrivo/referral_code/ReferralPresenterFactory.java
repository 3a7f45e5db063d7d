package com.velrivo.heysphere.velrivo.referral_code;

import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReferralPresenterFactory implements Factory<ReferralPresenter> {
    public static ReferralPresenter proxyProvidePresenter(final ReferralModule instance, final ReferralView view, final AccountInteractor accountInteractor, final LocalDataSource localDataSource) {
        ReferralPresenter presenter = instance.providePresenter(view, accountInteractor, localDataSource);
        // A null from providePresenter fails here with this message rather than later at the point
        // of use.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
