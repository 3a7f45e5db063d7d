/*
 * Binds the invite activity as its own view interface. It builds the presenter from that view and
 * the account interactor, so the presenter calls back into the same activity.
 */
package com.velrivo.heysphere.velrivo.wait_list.invite;

import com.velrivo.heysphere.velrivo.cache.AccountInteractor;

import dagger.Module;
import dagger.Provides;

@Module
public class WaitListInviteModule {

    @Provides
    public WaitListInviteView provideView(WaitListInviteActivity activity) {
        return activity;
    }

    @Provides
    public WaitListInvitePresenter providePresenter(WaitListInviteView view, AccountInteractor repository) {
        return new WaitListInvitePresenterImpl(view, repository);
    }
}
