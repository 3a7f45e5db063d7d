package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.api.SphereApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds SphereApiService from SphereApi, the String binding and SpherePreferences. Every get()
 * resolves all three again and calls the module again.
 */
public final class RepositoryFactory implements Factory<SphereApiService> {
    private final AppModule module;

    private final Provider<SphereApi> remoteSourceProvider;

    private final Provider<String> baseUrlProvider;

    private final Provider<SpherePreferences> localStoreProvider;

    public RepositoryFactory(AppModule module, Provider<SphereApi> remoteSourceProvider,
                             Provider<String> baseUrlProvider,
                             Provider<SpherePreferences> localStoreProvider) {
        this.module = module;
        this.remoteSourceProvider = remoteSourceProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.localStoreProvider = localStoreProvider;
    }

    @Override
    public SphereApiService get() {
        // Arguments are evaluated left to right: the SphereApi first, then the String, then the
        // preferences. Any side effects of those providers follow that order.
        return provideRepository(module, remoteSourceProvider.get(), baseUrlProvider.get(), localStoreProvider.get());
    }

    public static RepositoryFactory create(AppModule module,
                                           Provider<SphereApi> remoteSourceProvider, Provider<String> baseUrlProvider,
                                           Provider<SpherePreferences> localStoreProvider) {
        return new RepositoryFactory(module, remoteSourceProvider, baseUrlProvider, localStoreProvider);
    }

    /**
     * Parameter order mirrors provideChatRepository. A null result throws NullPointerException
     * with the message.
     */
    public static SphereApiService provideRepository(AppModule instance, SphereApi remote,
                                                   String baseUrl, SpherePreferences localStore) {
        return Preconditions.checkNotNull(instance.provideChatRepository(remote, baseUrl, localStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
