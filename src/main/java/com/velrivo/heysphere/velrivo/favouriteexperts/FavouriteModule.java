/*
 * Supplies the favourites screen's view and presenter for dependency injection. The fragment
 * serves as its own view, and the presenter is built from that view together with the repository,
 * thread managers, mapper, sync, analytics, tag store and API services.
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

public class FavouriteModule {

  FavouriteScreenView provideView(FavouritesFragment fragment) {
    return fragment;
  }

  FavouriteListView providePresenter(FavouriteScreenView view, ExpertFavouriteRepository repository, ChatThreadManager chatThreadManager,
                                     FavouriteExpertMapper mapper, RealtimeSyncService sync, AnalyticsTracker analyticsTracker, IncessantThreadManager incessantManager, AgentTagStore store, SphereApiService apyService) {
    // FavouritesPresenter takes chatThreadManager before repository, and incessantManager before
    // analyticsTracker. Those pairs are in the reverse order of this method's parameters, so mind
    // positions when editing.
    return new FavouritesPresenter(view, chatThreadManager, repository, mapper, sync, incessantManager, analyticsTracker, store, apyService);
  }

}
