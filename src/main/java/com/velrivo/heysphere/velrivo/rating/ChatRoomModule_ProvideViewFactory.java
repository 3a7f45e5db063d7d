package com.velrivo.heysphere.velrivo.rating;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.cache.TagRepository;
import com.velrivo.heysphere.velrivo.cache.UserRepository;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRoomModule_ProvideViewFactory
        implements Factory<ChatRoomView> {

    /**
     * Forwards all eight dependencies to the module in the order it declares them; a null result
     * throws instead of reaching the fragment's field.
     */
    public static ChatRoomView provide(ChatRoomModule module, ChatRoomPresenter presenter, SpherePreferences preferences, LocalDataSource localDataSource, SphereApiService api, TagRepository repository, AccountInteractor accountInteractor, UserRepository userRepository, AnalyticsTracker analyticsTracker) {
        ChatRoomView provided = module.provideView(presenter, preferences, localDataSource, api, repository, accountInteractor, userRepository, analyticsTracker);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
