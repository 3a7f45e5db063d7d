/*
 * Supplies the public profile screen's presenter and list view. providePresenter constructs a
 * PublicProfilePresenter, typed as PublicProfileView, from the list view and five collaborators.
 */
package com.velrivo.heysphere.velrivo.profile.public_profile;

import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor;
import com.velrivo.heysphere.velrivo.profile.items.ProfileItemBuilder;

public class PublicProfileModule {

  public PublicProfileView providePresenter(PublicProfileListView view,
      UserRepository userRepository,
      SpherePreferences preferences,
      AgentProfileInteractor agentProfileInteractor, AgentTagStore tagStore,
      ProfileItemBuilder profileItemBuilder) {
    return new PublicProfilePresenter(view, userRepository, preferences, agentProfileInteractor, tagStore,
        profileItemBuilder);
  }

  /**
   * The activity itself serves as the list view, so it must implement PublicProfileListView.
   */
  public PublicProfileListView provideView(PublicProfileActivity activity) {

    return activity;
  }
}
