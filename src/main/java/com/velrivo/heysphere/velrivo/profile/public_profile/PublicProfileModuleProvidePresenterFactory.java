package com.velrivo.heysphere.velrivo.profile.public_profile;

import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor;
import com.velrivo.heysphere.velrivo.profile.items.ProfileItemBuilder;

import d.a.Factory;
import d.a.Preconditions;

public final class PublicProfileModuleProvidePresenterFactory implements
    Factory<PublicProfileView> {

  /**
   * Forwards all six dependencies to the module unchanged and refuses a null result. This way the
   * activity never receives a null presenter through this path, and the failure points at the
   * module.
   */
  public static PublicProfileView providePresenter(PublicProfileModule instance,
      PublicProfileListView view, UserRepository userRepository, SpherePreferences preferences,
      AgentProfileInteractor agentProfileInteractor, AgentTagStore tagStore,
      ProfileItemBuilder profileItemBuilder) {
    PublicProfileView presenter = instance.providePresenter(view, userRepository, preferences,
        agentProfileInteractor, tagStore, profileItemBuilder);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

}
