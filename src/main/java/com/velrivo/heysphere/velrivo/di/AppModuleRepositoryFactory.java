/*
 * Produces the ImageUploader from AppModule.provideUserRepository. On each get() it resolves a
 * context and a SphereApiService from their providers and passes them through
 * proxyProvideRepository, which throws NullPointerException if the module returns null. create()
 * is a static alias for the constructor. Because the API service binding is unscoped, each get()
 * can receive a fresh service before the module builds a new uploader.
 */
package com.velrivo.heysphere.velrivo.di;

import android.content.Context;

import com.velrivo.heysphere.velrivo.api.ImageUploader;
import com.velrivo.heysphere.velrivo.api.SphereApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleRepositoryFactory implements Factory<ImageUploader> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    /**
     * Named after sessions, but it provides the SphereApiService handed to the uploader.
     */
    private final Provider<SphereApiService> sessionProvider;

    public AppModuleRepositoryFactory(AppModule module, Provider<Context> contextProvider,
            Provider<SphereApiService> sessionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    public static AppModuleRepositoryFactory create(AppModule module,
            Provider<Context> contextProvider, Provider<SphereApiService> sessionProvider) {
        return new AppModuleRepositoryFactory(module, contextProvider, sessionProvider);
    }

    public static ImageUploader proxyProvideRepository(AppModule instance, Context context,
            SphereApiService chatApi) {
        return Preconditions.checkNotNull(
                instance.provideUserRepository(context, chatApi),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ImageUploader get() {
        return proxyProvideRepository(module, contextProvider.get(), sessionProvider.get());
    }
}
