/*
 * Builds ChatRoomView through ChatRoomModule. The factory holds the module and one provider for
 * each of the eight dependencies. Each get resolves all of them and passes them, in the order the
 * module method declares, to the static provide, which calls the module and rejects a null result.
 * The presenter provider yields the RatingFragment, so the view is built around that fragment.
 */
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

import javax.inject.Provider;

public final class ChatRoomModule_ProvideViewFactory
        implements Factory<ChatRoomView> {
    private final ChatRoomModule module;
    /**
     * Bound to the fragment through ChatRoomModule.providePresenter, so resolving it yields the
     * RatingFragment being injected.
     */
    private final Provider<ChatRoomPresenter> presenterProvider;
    private final Provider<SpherePreferences> preferencesProvider;
    private final Provider<LocalDataSource> localDataSourceProvider;
    private final Provider<SphereApiService> apiProvider;
    private final Provider<TagRepository> repositoryProvider;
    private final Provider<AccountInteractor> accountInteractorProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Only stores the providers. Nothing is resolved until get is called.
     */
    public ChatRoomModule_ProvideViewFactory(ChatRoomModule module, Provider<ChatRoomPresenter> presenterProvider,
            Provider<SpherePreferences> preferencesProvider, Provider<LocalDataSource> localDataSourceProvider,
            Provider<SphereApiService> apiProvider, Provider<TagRepository> repositoryProvider,
            Provider<AccountInteractor> accountInteractorProvider, Provider<UserRepository> userRepositoryProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.preferencesProvider = preferencesProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
        this.accountInteractorProvider = accountInteractorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public ChatRoomView get() {
        // The provider calls run in this argument order, which must match provide's parameters.
        // Swapping two arguments of the same type would go unnoticed.
        return provide(module, presenterProvider.get(), preferencesProvider.get(), localDataSourceProvider.get(),
                apiProvider.get(), repositoryProvider.get(), accountInteractorProvider.get(),
                userRepositoryProvider.get(), analyticsTrackerProvider.get());
    }


    /**
     * Can be called directly with ready instances, bypassing the providers.
     */
    public static ChatRoomView provide(ChatRoomModule module, ChatRoomPresenter presenter, SpherePreferences preferences, LocalDataSource localDataSource, SphereApiService api, TagRepository repository, AccountInteractor accountInteractor, UserRepository userRepository, AnalyticsTracker analyticsTracker) {
        ChatRoomView provided = module.provideView(presenter, preferences, localDataSource, api, repository, accountInteractor, userRepository, analyticsTracker);
        // Throws with this message if the module returns null, so the fragment's field is never
        // given a null view.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
