/*
 * Supplies the sign-in screen's dependencies: the activity itself serves as the SignInScreen, and
 * the presenter is built from that view together with the account, analytics, realtime sync,
 * preferences and tag-store objects.
 */
package com.velrivo.heysphere.velrivo.sign_in;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

public class SignInModule {

    SignInScreen provideView(SignInActivity activity) {
        return activity;
    }

    SignInPresenter providePresenter(SignInScreen view,
                                          AccountInteractor authRepository,
                                          AnalyticsTracker analyticsTracker,
                                          RealtimeSyncService sessionStore,
                                          SpherePreferences userStorage,
                                          AgentTagStore localStore) {
        // Builds a new SignInPresenterImpl on every call, with the arguments passed straight
        // through in constructor order.
        return new SignInPresenterImpl(view, authRepository, analyticsTracker, sessionStore, userStorage, localStore);
    }
}
