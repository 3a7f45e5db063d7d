/*
 * Dagger factory for ProfileFragmentView. It holds one provider per dependency. On each get() it
 * pulls an instance from every provider and passes them to ProfileModule.provideFragmentView,
 * which builds a ProfilePresenter. The static provideFragmentView can also be called directly with
 * ready-made instances, and it rejects a null result from the module.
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFragmentViewProvider implements Factory<ProfileFragmentView> {
  /**
   * Module whose provideFragmentView method does the actual construction.
   */
  private final ProfileModule module;

  private final Provider<ProfileMvpView> mvpViewProvider;

  private final Provider<AccountInteractor> interactorProvider;

  private final Provider<ProfileItemBuilder> builderProvider;

  private final Provider<SpherePreferences> preferencesProvider;

  private final Provider<AgentProfileInteractor> profileInteractorProvider;

  private final Provider<AgentTagInteractor> agentTagInteractorProvider;

  private final Provider<AgentTagStore> agentTagStoreProvider;

  private final Provider<SphereApiService> profileServiceProvider;

  private final Provider<AnalyticsTracker> taggerProvider;

  private final Provider<SnackEventBus> eventBusProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public ProfileFragmentViewProvider(ProfileModule module, Provider<ProfileMvpView> mvpViewProvider,
      Provider<AccountInteractor> interactorProvider,
      Provider<ProfileItemBuilder> builderProvider, Provider<SpherePreferences> preferencesProvider,
      Provider<AgentProfileInteractor> profileInteractorProvider,
      Provider<AgentTagInteractor> agentTagInteractorProvider,
      Provider<AgentTagStore> agentTagStoreProvider,
      Provider<SphereApiService> profileServiceProvider, Provider<AnalyticsTracker> taggerProvider,
      Provider<SnackEventBus> eventBusProvider) {
    this.module = module;
    this.mvpViewProvider = mvpViewProvider;
    this.interactorProvider = interactorProvider;
    this.builderProvider = builderProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.agentTagInteractorProvider = agentTagInteractorProvider;
    this.agentTagStoreProvider = agentTagStoreProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.taggerProvider = taggerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ProfileFragmentView get() {
    // Every call asks each provider again, so whether a dependency is shared between presenters
    // depends on how its provider is scoped. The arguments follow the parameter order of the
    // static provideFragmentView.
    return provideFragmentView(module, mvpViewProvider.get(), interactorProvider.get(), builderProvider.get(), preferencesProvider.get(), profileInteractorProvider.get(), agentTagInteractorProvider.get(), agentTagStoreProvider.get(), profileServiceProvider.get(), taggerProvider.get(), eventBusProvider.get());
  }

  public static ProfileFragmentView provideFragmentView(ProfileModule instance,
      ProfileMvpView mvpView, AccountInteractor interactor, ProfileItemBuilder builder,
      SpherePreferences preferences, AgentProfileInteractor profileInteractor,
      AgentTagInteractor agentTagInteractor, AgentTagStore tagStore,
      SphereApiService profileService, AnalyticsTracker tagger, SnackEventBus eventBus) {
    // Delegates to the module with the same argument order. checkNotNull throws a
    // NullPointerException carrying this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideFragmentView(mvpView, interactor, builder, preferences, profileInteractor, agentTagInteractor, tagStore, profileService, tagger, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
