/*
 * Supplies the referral screen's dependencies. The activity itself serves as the view, and each
 * call builds a new presenter from that view, the account interactor and the local data source.
 */
package com.velrivo.heysphere.velrivo.referral_code;

import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;

public class ReferralModule {
    public ReferralView provideView(ReferralActivity activity) {
        return activity;
    }

    public ReferralPresenter providePresenter(ReferralView view,
                                              AccountInteractor accountInteractor,
                                              LocalDataSource localDataSource) {
        return new ReferralPresenterImpl(view, accountInteractor, localDataSource);
    }
}
