/*
 * Dagger module for the profile screen, supplying two bindings: the ProfileFragment itself as its
 * ProfileMvpView, and a ProfilePresenter as the ProfileFragmentView, built from that view and the
 * injected services.
 */
package com.velrivo.heysphere.velrivo.profile;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.cache.AgentTagInteractor;
import com.velrivo.heysphere.velrivo.cache.SnackEventBus;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor;
import com.velrivo.heysphere.velrivo.profile.items.ProfileItemBuilder;

public class ProfileModule {

  ProfileMvpView provideMvpView(ProfileFragment fragment) {
    // Returns the fragment unchanged, so the screen's view is the fragment object itself.
    return fragment;
  }

  ProfileFragmentView provideFragmentView(ProfileMvpView mvpView, AccountInteractor interactor,
                                          ProfileItemBuilder builder, SpherePreferences preferences,
                                          AgentProfileInteractor profileInteractor,
                                          AgentTagInteractor agentTagInteractor,
                                          AgentTagStore tagStore,
                                          SphereApiService profileService,
                                          AnalyticsTracker tagger,
                                          SnackEventBus eventBus) {
    // Each call builds a new presenter. preferences moves to sixth place, after
    // agentTagInteractor, to follow the constructor's order.
    return new ProfilePresenter(mvpView, interactor, builder, profileInteractor, agentTagInteractor,
        preferences, tagStore, profileService, tagger, eventBus);
  }

}
