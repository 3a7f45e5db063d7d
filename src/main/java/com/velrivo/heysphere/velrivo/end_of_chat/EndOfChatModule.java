/*
 * Dagger module for the end-of-chat screen: EndOfChatActivity is bound as its own EndOfChatView,
 * and the presenter is an EndOfChatPresenterImpl.
 */
package com.velrivo.heysphere.velrivo.end_of_chat;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.Module;
import dagger.Provides;

@Module
public class EndOfChatModule {
    @Provides
    public EndOfChatView provideView(final EndOfChatActivity paymentActivity) {
        return paymentActivity;
    }

    /**
     * Builds EndOfChatPresenterImpl from the view, API service, user repository, preferences and
     * analytics tracker, all resolved from the graph, passed in that same order.
     */
    @Provides
    public EndOfChatPresenter providePresenter(final EndOfChatView paymentView, final SphereApiService sphereApiService,
                                        final UserRepository userRepository, final SpherePreferences mSpherePreferences, final AnalyticsTracker analyticsTracker) {
        return new EndOfChatPresenterImpl(paymentView, sphereApiService, userRepository, mSpherePreferences, analyticsTracker);
    }
}
