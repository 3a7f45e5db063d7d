/*
 * Dagger module for the experts-in-chat screen, binding the activity as its ExpertsInChatView and
 * building ExpertsInChatPresenterImpl from the view and three services.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat;

import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.Module;
import dagger.Provides;

@Module
public class ExpertsInChatModule {
    @Provides
    public ExpertsInChatView provideView(final ExpertsInChatActivity paymentActivity) {
        return paymentActivity;
    }

    @Provides
    public ExpertsInChatPresenter providePresenter(final ExpertsInChatView paymentView, final SphereApiService sphereApiService,
                                            final UserRepository userRepository, final SpherePreferences mSpherePreferences) {
        // The constructor takes the API service last, after repository and preferences, unlike
        // this method's parameter order; keep that order when editing either signature.
        return new ExpertsInChatPresenterImpl(paymentView, userRepository, mSpherePreferences, sphereApiService);
    }
}
