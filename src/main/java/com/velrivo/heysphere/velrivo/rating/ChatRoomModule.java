/*
 * Wires the rating screen with the roles as named here. The RatingFragment itself is the
 * ChatRoomPresenter. The ChatRoomView is a new RatingChatRoomView built from that fragment plus
 * preferences, local data, API, tag repository, account interactor, user repository and analytics.
 */
package com.velrivo.heysphere.velrivo.rating;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.cache.TagRepository;
import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

public class ChatRoomModule {

    /**
     * Returns the fragment it is given, so the presenter and the fragment are one object.
     */
    public ChatRoomPresenter providePresenter(RatingFragment fragment) {
        return fragment;
    }

    public ChatRoomView provideView(ChatRoomPresenter presenter,
                                    SpherePreferences preferences,
                                    LocalDataSource localDataSource,
                                    SphereApiService api,
                                    TagRepository repository,
                                    AccountInteractor accountInteractor,
                                    UserRepository userRepository,
                                    AnalyticsTracker analyticsTracker) {
        // The view is given the presenter, which is the fragment, so it can call back into it.
        // That creates a two-way link between the fragment and this view.
        return new RatingChatRoomView(
                presenter, preferences, localDataSource, api,
                repository, accountInteractor, userRepository, analyticsTracker);
    }

}
