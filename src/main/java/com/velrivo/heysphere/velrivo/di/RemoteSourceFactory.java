package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.api.SphereApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds SphereApi from an OkHttpClient through provideApiService. Each get() resolves the client provider again
 * and calls the module again.
 */
public final class RemoteSourceFactory implements Factory<SphereApi> {
    private final AppModule module;

    private final Provider<OkHttpClient> httpClientProvider;

    public RemoteSourceFactory(AppModule module, Provider<OkHttpClient> httpClientProvider) {
        this.module = module;
        this.httpClientProvider = httpClientProvider;
    }

    @Override
    public SphereApi get() {
        return provideRemoteSource(module, httpClientProvider.get());
    }

    public static RemoteSourceFactory create(AppModule module, Provider<OkHttpClient> httpClientProvider) {
        return new RemoteSourceFactory(module, httpClientProvider);
    }

    /**
     * A null SphereApi throws NullPointerException with the message.
     */
    public static SphereApi provideRemoteSource(AppModule instance, OkHttpClient httpClient) {
        return Preconditions.checkNotNull(instance.provideApiService(httpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
