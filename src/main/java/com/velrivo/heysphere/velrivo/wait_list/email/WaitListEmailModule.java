/*
 * Supplies the wait-list e-mail screen's parts: the activity itself serves as the view, and each
 * presenter is built over that view and an AccountInteractor.
 */
package com.velrivo.heysphere.velrivo.wait_list.email;

import com.velrivo.heysphere.velrivo.cache.AccountInteractor;

public class WaitListEmailModule {

    public WaitListEmailView provideView(WaitListEmailActivity activity) {
        return activity;
    }

    public WaitListEmailPresenter providePresenter(WaitListEmailView view, AccountInteractor repository) {
        return new WaitListEmailPresenterImpl(view, repository);
    }
}
