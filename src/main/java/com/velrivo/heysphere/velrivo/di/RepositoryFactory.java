package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.data.local.AppPreferences;
import com.velrivo.heysphere.velrivo.network.api.ChatRepository;
import com.velrivo.heysphere.velrivo.network.api.RemoteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ChatRepository from RemoteApi, the String binding and AppPreferences. Every get()
 * resolves all three again and calls the module again.
 */
public final class RepositoryFactory implements Factory<ChatRepository> {
    private final AppModule module;

    private final Provider<RemoteApi> remoteSourceProvider;

    private final Provider<String> baseUrlProvider;

    private final Provider<AppPreferences> localStoreProvider;

    public RepositoryFactory(AppModule module, Provider<RemoteApi> remoteSourceProvider,
                             Provider<String> baseUrlProvider,
                             Provider<AppPreferences> localStoreProvider) {
        this.module = module;
        this.remoteSourceProvider = remoteSourceProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.localStoreProvider = localStoreProvider;
    }

    @Override
    public ChatRepository get() {
        // Arguments are evaluated left to right: the RemoteApi first, then the String, then the
        // preferences. Any side effects of those providers follow that order.
        return provideRepository(module, remoteSourceProvider.get(), baseUrlProvider.get(), localStoreProvider.get());
    }

    public static RepositoryFactory create(AppModule module,
                                           Provider<RemoteApi> remoteSourceProvider, Provider<String> baseUrlProvider,
                                           Provider<AppPreferences> localStoreProvider) {
        return new RepositoryFactory(module, remoteSourceProvider, baseUrlProvider, localStoreProvider);
    }

    /**
     * Parameter order mirrors provideChatRepository. A null result throws NullPointerException
     * with the message.
     */
    public static ChatRepository provideRepository(AppModule instance, RemoteApi remote,
                                                   String baseUrl, AppPreferences localStore) {
        return Preconditions.checkNotNull(instance.provideChatRepository(remote, baseUrl, localStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
