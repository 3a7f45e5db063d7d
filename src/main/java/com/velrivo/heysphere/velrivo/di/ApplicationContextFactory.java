/*
 * Supplies the Context binding by passing the Application from its provider to
 * AppModule.provideContext and checking the result for null.
 */
package com.velrivo.heysphere.velrivo.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public ApplicationContextFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Resolves the Application again on every call and keeps nothing, so the Context is whatever
     * the module returns for that Application.
     */
    @Override
    public Context get() {
        return provideContext(module, applicationProvider.get());
    }

    public static ApplicationContextFactory create(AppModule module,
                                                   Provider<Application> applicationProvider) {
        return new ApplicationContextFactory(module, applicationProvider);
    }

    public static Context provideContext(AppModule instance, Application application) {
        // A null from the module throws NullPointerException with the message, so this path never
        // injects a null Context.
        return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
