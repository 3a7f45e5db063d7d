/*
 * Supplies sign-up dependencies: the activity acts as its own SignUpScreen, and each presenter
 * request builds a new SignUpPresenterImpl over that view, the account interactor and analytics.
 */
package com.velrivo.heysphere.velrivo.sign_up;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;

public class SignUpModule {

    public SignUpScreen provideView(SignUpActivity activity) {
        return activity;
    }

    public SignUpPresenter providePresenter(SignUpScreen view, AccountInteractor authRepository, AnalyticsTracker analyticsTracker) {
        return new SignUpPresenterImpl(view, authRepository, analyticsTracker);
    }
}
