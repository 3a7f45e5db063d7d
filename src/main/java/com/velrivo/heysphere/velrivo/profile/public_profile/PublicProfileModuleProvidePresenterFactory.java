/*
 * Dagger factory that produces a PublicProfileView by delegating to
 * PublicProfileModule.providePresenter. It keeps one provider per dependency and resolves nothing
 * until asked. get resolves all six providers in constructor order and hands the values on.
 * Generated code can call the static providePresenter with already-resolved arguments. Either path
 * throws NullPointerException if the module returns null.
 */
package com.velrivo.heysphere.velrivo.profile.public_profile;

import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor;
import com.velrivo.heysphere.velrivo.profile.items.ProfileItemBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicProfileModuleProvidePresenterFactory implements
    Factory<PublicProfileView> {
    /**
     * The module whose providePresenter does the actual construction.
     */
    private final PublicProfileModule instance;
    private final javax.inject.Provider<PublicProfileListView> viewProvider;
    private final javax.inject.Provider<UserRepository> userRepositoryProvider;
    private final javax.inject.Provider<SpherePreferences> preferencesProvider;
    private final javax.inject.Provider<AgentProfileInteractor> agentProfileInteractorProvider;
    private final javax.inject.Provider<AgentTagStore> tagStoreProvider;
    private final javax.inject.Provider<ProfileItemBuilder> profileItemBuilderProvider;

    /**
     * Only stores the providers; no dependency is created until get runs.
     */
    public PublicProfileModuleProvidePresenterFactory(PublicProfileModule instance, javax.inject.Provider<PublicProfileListView> viewProvider, javax.inject.Provider<UserRepository> userRepositoryProvider, javax.inject.Provider<SpherePreferences> preferencesProvider, javax.inject.Provider<AgentProfileInteractor> agentProfileInteractorProvider, javax.inject.Provider<AgentTagStore> tagStoreProvider, javax.inject.Provider<ProfileItemBuilder> profileItemBuilderProvider) {
        this.instance = instance;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.agentProfileInteractorProvider = agentProfileInteractorProvider;
        this.tagStoreProvider = tagStoreProvider;
        this.profileItemBuilderProvider = profileItemBuilderProvider;
    }

    @Override
    public PublicProfileView get() {
        // Every call resolves each provider again and asks the module for another presenter, since
        // the module constructs a new one each time.
        return providePresenter(instance, viewProvider.get(), userRepositoryProvider.get(), preferencesProvider.get(), agentProfileInteractorProvider.get(), tagStoreProvider.get(), profileItemBuilderProvider.get());
    }


  public static PublicProfileView providePresenter(PublicProfileModule instance,
      PublicProfileListView view, UserRepository userRepository, SpherePreferences preferences,
      AgentProfileInteractor agentProfileInteractor, AgentTagStore tagStore,
      ProfileItemBuilder profileItemBuilder) {
    PublicProfileView presenter = instance.providePresenter(view, userRepository, preferences,
        agentProfileInteractor, tagStore, profileItemBuilder);
    // Fails with NullPointerException and the given message if the module ever returns null.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

}
