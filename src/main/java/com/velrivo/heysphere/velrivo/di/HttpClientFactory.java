/*
 * Sits between the String and SpherePreferences bindings and AppModule.provideHttpClient; it
 * stores only the module and two providers, never a client.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds an OkHttpClient from the String binding and SpherePreferences. Each get() pulls both providers again
 * and asks the module for a new value.
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;

    /**
     * Holds whatever Provider of String the caller passes to create or the constructor; the field
     * name alone does not fix what that String contains.
     */
    private final Provider<String> baseUrlProvider;

    private final Provider<SpherePreferences> localStoreProvider;

    public HttpClientFactory(AppModule module, Provider<String> baseUrlProvider,
                             Provider<SpherePreferences> localStoreProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.localStoreProvider = localStoreProvider;
    }

    /**
     * The String provider is resolved before the preferences provider, following Java's
     * left-to-right argument order, so any side effects run in that order.
     */
    @Override
    public OkHttpClient get() {
        return provideHttpClient(module, baseUrlProvider.get(), localStoreProvider.get());
    }

    public static HttpClientFactory create(AppModule module, Provider<String> baseUrlProvider,
                                           Provider<SpherePreferences> localStoreProvider) {
        return new HttpClientFactory(module, baseUrlProvider, localStoreProvider);
    }

    public static OkHttpClient provideHttpClient(AppModule instance, String baseUrl,
                                      SpherePreferences localStore) {
        // A null client throws NullPointerException with the message instead of being returned.
        return Preconditions.checkNotNull(instance.provideHttpClient(baseUrl, localStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
