/*
 * Supplies the ActivityTracker by calling AppModule.provideConfig through a static proxy that
 * rejects null; it takes no providers because the module method has no parameters.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.base.ActivityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleConfigFactory implements Factory<ActivityTracker> {
    private final AppModule module;

    public AppModuleConfigFactory(AppModule module) {
        this.module = module;
    }

    public static AppModuleConfigFactory create(AppModule module) {
        return new AppModuleConfigFactory(module);
    }

    public static ActivityTracker proxyProvideConfig(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ActivityTracker get() {
        // There is no caching here: every get() calls provideConfig, which constructs a new
        // tracker.
        return proxyProvideConfig(module);
    }
}
