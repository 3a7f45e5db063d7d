/*
 * Dagger factory that builds the favourites presenter through FavouriteModule. get resolves each
 * of its nine dependency providers on every call and hands the results to the static
 * providePresenter. That method delegates to the module and rejects a null result. Nothing is
 * cached here, and the module constructs a new FavouritesPresenter each time, so each get returns
 * a new presenter.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.ChatThreadManager;
import com.velrivo.heysphere.velrivo.cache.ExpertFavouriteRepository;
import com.velrivo.heysphere.velrivo.core.incessant.IncessantThreadManager;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertMapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavouritePresenterFactory implements Factory<FavouriteListView> {
  private final FavouriteModule module;
  private final Provider<FavouriteScreenView> viewProvider;
  private final Provider<ExpertFavouriteRepository> repositoryProvider;
  private final Provider<ChatThreadManager> chatThreadManagerProvider;
  private final Provider<FavouriteExpertMapper> mapperProvider;
  private final Provider<RealtimeSyncService> syncProvider;
  private final Provider<AnalyticsTracker> trackerProvider;
  private final Provider<IncessantThreadManager> incessantThreadManagerProvider;
  private final Provider<AgentTagStore> storeProvider;
  private final Provider<SphereApiService> apiServiceProvider;

  /**
   * Providers are stored, not resolved, so no dependency is created until get runs. A new
   * dependency needs a field, a constructor parameter and a position in both get and
   * providePresenter.
   */
  public FavouritePresenterFactory(FavouriteModule module, Provider<FavouriteScreenView> viewProvider,
                                   Provider<ExpertFavouriteRepository> repositoryProvider, Provider<ChatThreadManager> chatThreadManagerProvider,
                                   Provider<FavouriteExpertMapper> mapperProvider, Provider<RealtimeSyncService> syncProvider,
                                   Provider<AnalyticsTracker> trackerProvider, Provider<IncessantThreadManager> incessantThreadManagerProvider,
                                   Provider<AgentTagStore> storeProvider, Provider<SphereApiService> apiServiceProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.chatThreadManagerProvider = chatThreadManagerProvider;
    this.mapperProvider = mapperProvider;
    this.syncProvider = syncProvider;
    this.trackerProvider = trackerProvider;
    this.incessantThreadManagerProvider = incessantThreadManagerProvider;
    this.storeProvider = storeProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FavouriteListView get() {
    // Arguments are positional and follow providePresenter's order: view, repository,
    // chatThreadManager, mapper, sync, tracker, incessantThreadManager, store and apiService.
    // Swapping two of the same type would compile but wire them wrongly.
    return providePresenter(module, viewProvider.get(), repositoryProvider.get(), chatThreadManagerProvider.get(),
        mapperProvider.get(), syncProvider.get(), trackerProvider.get(), incessantThreadManagerProvider.get(), storeProvider.get(), apiServiceProvider.get());
  }

  public static FavouriteListView providePresenter(FavouriteModule instance,
                                                   FavouriteScreenView view, ExpertFavouriteRepository repository, ChatThreadManager chatThreadManager,
                                                   FavouriteExpertMapper mapper, RealtimeSyncService sync, AnalyticsTracker tracker, IncessantThreadManager incessantThreadManager, AgentTagStore store, SphereApiService apiService) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // get never hands out a null presenter.
    return Preconditions.checkNotNull(
        instance.providePresenter(
            view, repository, chatThreadManager, mapper, sync, tracker, incessantThreadManager, store, apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
